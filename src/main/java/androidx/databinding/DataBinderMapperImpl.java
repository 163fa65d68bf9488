package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: it merges the app's mapper, which in turn brings in the
 * base adapters mapper through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.peldarel.afp.DataBinderMapperImpl());
  }
}
