package androidx.databinding;

/**
 * The mapper DataBindingUtil creates ({@code new androidx.databinding.DataBinderMapperImpl()});
 * the data-binding compiler would generate it: it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenlavio.console.DataBinderMapperImpl());
  }
}
