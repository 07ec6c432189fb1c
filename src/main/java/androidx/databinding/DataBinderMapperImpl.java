package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates by name. It names each module's mapper by class,
 * so a module joins when its mapper is in the build; the modules' own dependencies (the library and
 * base mappers) come in through their collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.norsavel.base.medial.DataBinderMapperImpl");
    addMapper("com.norsavel.components.information.DataBinderMapperImpl");
    addMapper("com.norsavel.components.medicine.DataBinderMapperImpl");
    addMapper("com.norsavel.components.piazza.DataBinderMapperImpl");
    addMapper("com.norsavel.components.share.DataBinderMapperImpl");
    addMapper("com.norsavel.components.store.DataBinderMapperImpl");
    addMapper("com.norsavel.components.user.DataBinderMapperImpl");
    addMapper("com.norsavel.modules.circle.DataBinderMapperImpl");
    addMapper("com.norsavel.modules.home.DataBinderMapperImpl");
    addMapper("com.norsavel.modules.mine.DataBinderMapperImpl");
    addMapper("com.norsavel.modules.shortcut.DataBinderMapperImpl");
    addMapper("com.telrenex.amap.DataBinderMapperImpl");
  }
}
