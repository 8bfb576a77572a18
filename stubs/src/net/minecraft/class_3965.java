// Stand-in for Minecraft's BlockHitResult (class_3965).
package net.minecraft;

/** Where a click landed, the face it hit and the block hit; the components keep the game's getter names. */
public record class_3965(class_243 method_17784, class_2350 method_17780, class_2338 method_17777) {}
