/*
 * Base holding the component id and link for PluginItem, QqMiniGamesItem and the recent-games
 * items. The constructor taking a marker delegates to the two-argument one, and those subclasses
 * call it with null.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LinkComponentItem {
  @NotNull
  public final String componentId;

  @NotNull
  public final LinkEntity link;

  @NotNull
  public final String getComponentId() {
    return componentId;
  }

  @NotNull
  public final LinkEntity getLink() {
    return link;
  }

  public LinkComponentItem(String componentId, LinkEntity link) {
    this.componentId = componentId;
    this.link = link;
  }

  public LinkComponentItem(String componentId, LinkEntity link, DefaultConstructorMarker marker) {
    this(componentId, link);
  }
}
