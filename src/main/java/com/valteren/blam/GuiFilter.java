/*
 * Settings screen for a TileEntityFilter with two sliders, Cutoff and Resonance, each ranging from
 * 0 to 1000. Both are loaded from the tile entity on init. Each slider event writes the value back
 * locally and sends the tile entity to the server.
 */
package com.valteren.blam;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiFilter extends GuiBase {

	private static final int cutoffSliderID = 7;
	private static final int resonanceSliderID = 8;

	private TileEntityFilter tileEntity;

	/**
	 * No texture is set here; layoutSliders supplies it during init.
	 */
	public GuiFilter(InventoryPlayer invPlayer, TileEntityFilter entity, int x, int y, int z, String blockName) {
		super(blockName);
		this.tileEntity = entity;
		this.blockX = x;
		this.blockY = y;
		this.blockZ = z;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		this.field_146292_n.clear();

		// This slider drives the cutoff, not a frequency field, through getCutoff and setCutoff.
		GuiSlider freqSlider = new GuiSlider(cutoffSliderID, 100, 100, "Cutoff", 0, 1000);
		freqSlider.setCurrentVal(this.tileEntity.getCutoff());
		addSlider(freqSlider);

		GuiSlider resSlider = new GuiSlider(resonanceSliderID, 100, 140, "Resonance", 0, 1000);
		resSlider.setCurrentVal(this.tileEntity.getRes());
		addSlider(resSlider);

		layoutSliders();
	}

	// Called when a slider is moved or released
	@Override
	protected void func_146284_a(GuiButton par1GuiButton)
	{
		// Returns early when the button's field_146124_l flag is false or when it is not a
		// GuiSlider.
		if (!par1GuiButton.field_146124_l || !(par1GuiButton instanceof GuiSlider)) {
			return;
		}

		GuiSlider slider = (GuiSlider)par1GuiButton;

		if (slider.field_146127_k == cutoffSliderID) {
			this.tileEntity.setCutoff((int)slider.getCurrentVal());
		}
		else if (slider.field_146127_k == resonanceSliderID) {
			// Resonance goes through setRes, with the value truncated to an int like cutoff.
			this.tileEntity.setRes((int)slider.getCurrentVal());
		}

		this.setActiveSlider(slider);

		// Sent after every handled event, even when the ID matched neither branch.
		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(this.tileEntity));
	}
}
