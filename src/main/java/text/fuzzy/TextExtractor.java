/*
 * Deprecated ObjectExtractor<String> whose apply just delegates to the subclass's extract.
 */
package text.fuzzy;

@Deprecated
public abstract class TextExtractor implements ObjectExtractor<String>
{
  @Override
  public String apply(String data) {
    return extract(data);
  }

  @Deprecated
  public abstract String extract(String data);
}
