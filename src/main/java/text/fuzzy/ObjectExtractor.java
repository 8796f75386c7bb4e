/*
 * Maps an item to the string that gets scored; IDENTITY returns strings unchanged.
 */
package text.fuzzy;

public interface ObjectExtractor<T> {
  ObjectExtractor<String> IDENTITY = new ObjectExtractor<String>() {
    @Override
    public String apply(String item) {
      return item;
    }
  };

  String apply(T data);
}
