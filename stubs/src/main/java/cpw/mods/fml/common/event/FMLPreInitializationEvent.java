// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent extends FMLEvent {
    private final File sourceFile;

    public FMLPreInitializationEvent(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    /** The mod's jar, or its classes folder in development. */
    public File getSourceFile() {
        return sourceFile;
    }
}
