package com.norsavel.base;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the base module. Like base.common's it owns no layouts and binds nothing; it is here
 * because the module mappers name it among their dependencies.
 */
public class DataBinderMapperImpl extends com.norsavel.base.common.DataBinderMapperImpl {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norsavel.base.common.DataBinderMapperImpl());
    return result;
  }
}
