package com.telrenex.thirdparty;

/**
 * Mapper of the thirdparty module. Like base.common's it owns no layouts and binds nothing; it is
 * here because the module mappers name it among their dependencies.
 */
public class DataBinderMapperImpl extends com.norsavel.base.common.DataBinderMapperImpl {
}
