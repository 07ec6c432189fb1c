package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates by name. It names each module by its package
 * (addMapper appends ".DataBinderMapperImpl"), so a module joins when its mapper is in the build; the modules' own dependencies (the library and
 * base mappers) come in through their collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.norsavel.base.medial");
    addMapper("com.norsavel.components.information");
    addMapper("com.norsavel.components.medicine");
    addMapper("com.norsavel.components.piazza");
    addMapper("com.norsavel.components.share");
    addMapper("com.norsavel.components.store");
    addMapper("com.norsavel.components.user");
    addMapper("com.norsavel.modules.circle");
    addMapper("com.norsavel.modules.home");
    addMapper("com.norsavel.modules.mine");
    addMapper("com.norsavel.modules.shortcut");
    addMapper("com.telrenex.amap");
  }
}
