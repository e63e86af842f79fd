// Stands in for the mapper that the data-binding compiler generates: DataBindingUtil loads it by name and it hands on to the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garlafen.dtdc.riderapp.DataBinderMapperImpl());
        addMapper(new com.garlafen.payment.DataBinderMapperImpl());
    }
}
