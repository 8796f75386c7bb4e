package searchrepo;

import searchresult.SearchRepository;

/**
 * The repository of a secondary search (a search run inside a result screen); its first-page
 * results are tracked under the secondary search event.
 */
public interface SecondarySearchRepository extends SearchRepository {
}
