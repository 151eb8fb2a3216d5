// Stands in for the collections library's map-backed multimap whose key sets KeySortedSetView shows.
package unnamed;

public abstract class MapBackedMultimap {
}
