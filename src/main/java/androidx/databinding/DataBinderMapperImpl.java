package androidx.databinding;

/**
 * What the data-binding compiler generates for this app (the compiler does not run in this build):
 * the mapper DataBindingUtil creates, merging the app module's mapper with the module mappers that
 * its collectDependencies lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gh.gamecenter.DataBinderMapperImpl());
  }
}
