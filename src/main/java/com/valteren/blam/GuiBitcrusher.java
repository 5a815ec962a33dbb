/*
 * Settings screen for a TileEntityBitcrusher with two sliders, frequency and resolution, each
 * ranging from 0 to 1000. It loads them from the tile entity when initialised. Each slider event
 * writes the value back locally and sends the tile entity to the server.
 */
package com.valteren.blam;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiBitcrusher extends GuiBase {

	/**
	 * The handler's switch picks the setter by matching these IDs, so each slider here needs a
	 * distinct one.
	 */
	private static final int frequencySliderID = 7;
	private static final int bitcountSliderID = 8;

	private TileEntityBitcrusher tileEntity;

	public GuiBitcrusher(InventoryPlayer invPlayer, TileEntityBitcrusher entity, int x, int y, int z, String blockName) {
		super(blockName);
		this.tileEntity = entity;
		this.blockX = x;
		this.blockY = y;
		this.blockZ = z;

	    this.texture = new ResourceLocation(RockBlockMain.MODID.toLowerCase(), "textures/blocks/bitcrusherblock.png");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		// The button list is cleared first, so a repeated init does not leave old sliders in it.
		this.field_146292_n.clear();

		GuiSlider freqSlider = new GuiSlider(frequencySliderID, 100, 100, "Frequency", 0, 1000);
		freqSlider.setCurrentVal(this.tileEntity.getFrequency());
		addSlider(freqSlider);

		GuiSlider bitcountSlider = new GuiSlider(bitcountSliderID, 100, 140, "Resolution", 0, 1000);
		bitcountSlider.setCurrentVal(this.tileEntity.getResolution());
		addSlider(bitcountSlider);

		// This must run after both sliders are added, because only sliders already in the list get
		// positioned.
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

		switch (slider.field_146127_k) {
			case frequencySliderID:
				// The (int) cast drops any fraction, e.g. 512.7 becomes 512.
				this.tileEntity.setFrequency((int)slider.getCurrentVal());
				break;
			case bitcountSliderID:
				this.tileEntity.setResolution((int)slider.getCurrentVal());
				break;
			default:
				break;
		}

		this.setActiveSlider(slider);

		// The message is built after the setter has run, and it is sent even when the ID matched
		// no case.
		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(this.tileEntity));
	}
}
