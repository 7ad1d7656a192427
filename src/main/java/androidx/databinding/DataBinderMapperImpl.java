package androidx.databinding;

/**
 * The app's data-binding mapper, the one DataBindingUtil looks up: it hands the app's layouts to
 * com.belbefen.isdlink.DataBinderMapperImpl, which adds the libraries' mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belbefen.isdlink.DataBinderMapperImpl());
  }
}
