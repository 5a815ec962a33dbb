// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public FontRenderer field_146289_q;
    @SuppressWarnings("rawtypes")
    public List field_146292_n = new ArrayList();
    private GuiButton selectedButton;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : field_146292_n) {
            ((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    /**
     * Empty here, while the game paints the default background.
     */
    public void func_146276_q_() {
    }

    public boolean func_73868_f() {
        return true;
    }

    public void func_146281_b() {
    }

    protected void func_146284_a(GuiButton button) {
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0) {
            for (Object object : field_146292_n) {
                GuiButton button = (GuiButton) object;
                // Unlike the game, no click sound is played before the action.
                if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                    selectedButton = button;
                    func_146284_a(button);
                }
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int which) {
        if (selectedButton != null && which == 0) {
            selectedButton.func_146118_a(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceClick) {
    }
}
