/*
 * Settings screen for a TileEntityDistortion with one Amount slider ranging from 0 to 1000. It is
 * loaded from the tile entity on init. Each slider event writes the value back locally and sends
 * the tile entity to the server.
 */
package com.valteren.blam;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiDistortion extends GuiBase {

	private static final int amountSliderID = 7;

	private TileEntityDistortion tileEntity;

	/**
	 * No texture is set here; it stays null until layoutSliders assigns one.
	 */
	public GuiDistortion(InventoryPlayer invPlayer, TileEntityDistortion entity, int x, int y, int z, String blockName) {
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
		GuiSlider amountSlider = new GuiSlider(amountSliderID, 100, 100, "Amount", 0, 1000);
		amountSlider.setCurrentVal(this.tileEntity.getAmount());
		addSlider(amountSlider);

		// Layout also assigns the texture, so init must finish before a frame draws.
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
			case amountSliderID:
				// The (int) cast drops any fraction of the slider value.
				this.tileEntity.setAmount((int)slider.getCurrentVal());
				break;
			default:
				break;
		}

		this.setActiveSlider(slider);

		// Sent after every handled slider event, including those from IDs the switch ignores.
		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(this.tileEntity));
	}
}
