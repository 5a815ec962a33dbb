package com.valteren.blam;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * Bank selection screen with a single quantized slider whose labels come from bankmap.xml.
 */
public class GuiSampleBank extends GuiBase {

    private static final int bankSelSliderID = 7;
    private ArrayList<String> bankLabels = new ArrayList<String>();
    private TileEntitySampleBank tileEntity;

    public GuiSampleBank(InventoryPlayer invPlayer, TileEntitySampleBank entity, int x, int y, int z, String blockName) {

        super(blockName);

        // Save the entity that opened this user interface
        tileEntity = entity;
        blockX = x;
        blockY = y;
        blockZ = z;
        
		// Read in the xml bank mapping
		File xmlPath = new File(RockBlockMain.blamEngineRuntimeDir, "bankmap.xml");
		BlamXMLParser presetList = new BlamXMLParser(xmlPath.toString());
		
        // Bank labels from file
		ArrayList<String> tempLabels = presetList.getBankList();
		// Copies the names into this screen's own list rather than keeping the parser's list.
		for (int i = 0; i < tempLabels.size(); i++) {
	        bankLabels.add(tempLabels.get(i));
		}
    }

    @SuppressWarnings("unchecked")
	@Override
    public void func_73866_w_() {

        // Clear out old widgets
        this.field_146292_n.clear();

        // Quantized slider for the bank selection
        GuiSlider bankSlider = new GuiSlider(bankSelSliderID, 100, 100, "Bank", 0.0f, 15.999f);
        // This replaces the 0 to 15.999 range with 0 to the bank count, so the stored bank is the
        // label index. It must precede setCurrentVal.
        bankSlider.setQuantValues(bankLabels);
        bankSlider.setCurrentVal(tileEntity.getBankSel());
        addSlider(bankSlider);

        // Changes above have affected the list
        layoutSliders();
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton) {

        // Check for legal, then make sure we are getting a slider type object
        if (par1GuiButton.field_146124_l && (par1GuiButton instanceof GuiSlider)) {

        	GuiSlider tempSlider = (GuiSlider)par1GuiButton;

        	// This is a quantized slider with evenly spaced fixed values
			switch (tempSlider.field_146127_k) {

				case bankSelSliderID:
					// Quantized values are already whole numbers, so the cast drops nothing.
					tileEntity.setBankSel((int)tempSlider.getCurrentVal());
					break;
			}

            // Set the active external slider
            setActiveSlider(tempSlider);

            // Send the changes to the server
    		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(tileEntity));
        }
    }
}
