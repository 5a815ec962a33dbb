/*
 * Shared screen for the block settings GUIs: it draws a centred background texture with a title,
 * keeps the sliders that subclasses register, and stacks them in a centred vertical column.
 * Subclasses add sliders and then call layoutSliders, which also sets the texture. A subclass's
 * func_146284_a handler marks a slider active through setActiveSlider. While a slider is active,
 * func_146273_a and func_146286_b pass it back to that handler so its value is applied again.
 */
package com.valteren.blam;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiBase extends GuiScreen {

	protected int xSizeOfTexture = 256;
	protected int ySizeOfTexture = 256;
	protected int xSizeOfWindow = 164;
	protected int ySizeOfWindow = 114;
	protected int blockX = 0;
	protected int blockY = 0;
	protected int blockZ = 0;

	protected int sliderWidth = 150;
	protected int sliderHeight = 20;
	protected int sliderVertInterval = 26;

	/**
	 * Set by subclasses from their button handler and cleared on mouse release; while it is
	 * non-null, mouse drags keep re-sending it.
	 */
	private GuiSlider activeSlider = null;

	protected ResourceLocation texture;

	/**
	 * Only the sliders in this list are positioned by layoutSliders, in the order they were added.
	 */
	private ArrayList<GuiSlider> sliders = new ArrayList<GuiSlider>();

	protected String backText = "This is the background text";

	public GuiBase(String blockName) {
	    this.backText = blockName;
	}

	/**
	 * Always false, whatever the screen shows.
	 */
	@Override
	public boolean func_73868_f() {
    	return false;
	}

	@Override
	public void func_73863_a(int x, int y, float f) {
		this.func_146276_q_();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.5F);
		this.field_146297_k.field_71446_o.func_110577_a(this.texture);
		// The window is centred using its fixed 164x114 size, e.g. a screen 427 wide gives posX =
		// (427 - 164) / 2 = 131.
		int posX = (this.field_146294_l - this.xSizeOfWindow) / 2;
		int posY = (this.field_146295_m - this.ySizeOfWindow) / 2;
		this.func_73729_b(posX, posY, 0, 0, this.xSizeOfTexture, this.ySizeOfTexture);
		int strWidth = this.field_146289_q.func_78256_a(backText);
		// The title is centred on the screen's midline and drawn 6 pixels below the window's top
		// edge.
		this.field_146289_q.func_78276_b(backText, this.field_146294_l / 2 - strWidth / 2, posY + 6, 0x555555);
		// The parent is called last, so whatever it draws lands over the background and the title.
		super.func_73863_a(x, y, f);
	}

	void setActiveSlider(GuiSlider slider) {
		this.activeSlider = slider;
	}

    // when a mouse button is released, the active slider (if any) pushes its
    // value once more and is then cleared
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
		super.func_146286_b(mouseX, mouseY, mouseButton);
		if (this.activeSlider != null) {
			this.func_146284_a(this.activeSlider);
		}
		// This must come after the call above, because the subclass handler sets the slider active
		// again; clearing it here means later drags send nothing until a new slider is pressed.
		this.activeSlider = null;
	}

	@Override
	protected void func_146273_a(int mouseX, int mouseY, int mouseButton, long timeSinceMouseClick)
	{
		// Each call made during a drag re-applies the active slider, so the tile entity follows
		// the slider as it moves.
		super.func_146273_a(mouseX, mouseY, mouseButton, timeSinceMouseClick);
		if (this.activeSlider != null) {
			this.func_146284_a(this.activeSlider);
		}
	}

	protected void addSlider(GuiSlider slider) {
		this.field_146292_n.add(slider); // this will be used for rendering
		sliders.add(slider);
	}

	protected void layoutSliders() {
		ScaledResolution res = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		int scaledWidth = res.func_78326_a();
		int scaledHeight = res.func_78328_b();

		System.out.printf("DisW=%d, DisH=%d, ScaleW=%d, ScaledH = %d\n",
				this.field_146297_k.field_71443_c, // width
				this.field_146297_k.field_71440_d, // height
				scaledWidth,
				scaledHeight
		);

		int sliderCount = sliders.size();
		for (int sliderIndex=0; sliderIndex<sliderCount; ++sliderIndex) {
			GuiSlider slider = sliders.get(sliderIndex);
			slider.field_146120_f = sliderWidth;
			slider.field_146121_g = sliderHeight;
			slider.field_146128_h = scaledWidth / 2 - slider.field_146120_f / 2;
			// Sliders are stacked one interval apart, with the first row one interval above
			// centre; e.g. scaledHeight 240 gives y = 240/2 - 10 - 26 = 84 for index 0 and 110 for
			// index 1, and scaledWidth 427 gives x = 213 - 75 = 138.
			slider.field_146129_i = scaledHeight / 2 - slider.field_146121_g / 2 - sliderVertInterval + sliderIndex * sliderVertInterval;
		}

		// This replaces any texture a subclass set in its constructor, so after layout every
		// screen draws blockgui.png.
		this.texture = new ResourceLocation(RockBlockMain.MODID.toLowerCase(), "textures/blocks/blockgui.png");
	}

}
