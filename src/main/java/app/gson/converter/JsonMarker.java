/*
 * Empty interface with no members, carrying only the Marker annotation.
 */
package app.gson.converter;

import annotations.Marker;

@Marker()
public interface JsonMarker {
}
