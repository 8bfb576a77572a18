// Stand-in for Fabric API's RenderDataBlockEntity.
package net.fabricmc.fabric.api.blockview.v2;

/** What a block view's getBlockEntityRenderData answers for this block entity. */
public interface RenderDataBlockEntity {
    default Object getRenderData() { return null; }
}
