package androidx.databinding;

import app.databinding.FenbeiDataBinderMapper;

/**
 * The mapper that DataBindingUtil creates by this name, as the data-binding compiler would
 * generate it: it merges the app's FenbeiDataBinderMapper, which brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Without this mapper added, no layout of the app or of its libraries would bind.
   */
  DataBinderMapperImpl() {
    addMapper(new FenbeiDataBinderMapper());
  }
}
