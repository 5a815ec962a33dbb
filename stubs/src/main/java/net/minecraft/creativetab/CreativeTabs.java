// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.util.StatCollector;

public abstract class CreativeTabs {
    /** Stand-in: every tab, in the order made. */
    public static final List<CreativeTabs> tabs = new ArrayList<CreativeTabs>();

    public static final CreativeTabs field_78030_b = new CreativeTabs(0, "buildingBlocks") {
        @Override
        public Item func_78016_d() {
            return null;
        }
    };

    private final String label;

    public CreativeTabs(int index, String label) {
        this.label = label;
        tabs.add(this);
    }

    public abstract Item func_78016_d();

    public int func_151243_f() {
        return 0;
    }

    public String func_78024_c() {
        return StatCollector.func_74838_a("itemGroup." + label);
    }

    @SuppressWarnings("rawtypes")
    public void func_78018_a(List items) {
    }
}
