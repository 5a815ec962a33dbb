// Stand-in for the renderer (LWJGL's GL11), not the renderer: nothing is drawn.
package org.lwjgl.opengl;

public class GL11 {
    public static void glColor4f(float red, float green, float blue, float alpha) {
    }
}
