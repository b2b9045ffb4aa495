package android.databinding;

/**
 * The mapper that the data-binding compiler would generate for the app: DataBindingUtil creates
 * it by this name and it hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new engage.daftarkhwan.DataBinderMapperImpl());
    }
}
