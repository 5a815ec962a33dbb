package com.valteren.blam;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * Sample player screen. Bank names come from bankmap.xml, and the sample labels depend on the
 * chosen bank.
 */
public class GuiSample extends GuiBase {

    private static final int bankSelSliderID = 7;
    private static final int sampleSelSliderID = 8;
    private ArrayList<String> bankLabels = new ArrayList<String>();
    private ArrayList<String> sampleLabels = new ArrayList<String>();
    /**
     * Kept as a field so updateSampleLabels can relabel it when the bank changes.
     */
    GuiSlider sampleSlider;
    private TileEntitySample tileEntity;
    private BlamXMLParser presetList;

    public GuiSample(InventoryPlayer invPlayer, TileEntitySample entity, int x, int y, int z, String blockName) {

        super(blockName);

        // Save the entity that opened this user interface
        tileEntity = entity;
        blockX = x;
        blockY = y;
        blockZ = z;

		// Read in the xml bank mapping
		File xmlPath = new File(RockBlockMain.blamEngineRuntimeDir, "bankmap.xml");
		presetList = new BlamXMLParser(xmlPath.toString());
		
        // Bank labels from file
		bankLabels = presetList.getBankList();
    }

    @SuppressWarnings("unchecked")
	@Override
    public void func_73866_w_() {

        // Clear out old widgets
        this.field_146292_n.clear();

        // Quantized slider for the bank selection
        GuiSlider bankSlider = new GuiSlider(bankSelSliderID, 100, 100, "Bank", 0.0f, 15.999f);
        // setQuantValues replaces the 0 to 15.999 range with 0 to the bank count, so it must come
        // before setCurrentVal.
        bankSlider.setQuantValues(bankLabels);
        bankSlider.setCurrentVal(tileEntity.getBankSel());
        addSlider(bankSlider);

        // Quantized slider for the sample selection within the bank
        sampleSlider = new GuiSlider(sampleSelSliderID, 100, 100, "Sample", 0.0f, 15.999f);
        // Runs only after sampleSlider is assigned, since it sets that field's labels and value.
        updateSampleLabels();
        addSlider(sampleSlider);
        
        // Changes above have affected the list
        layoutSliders();
    }
    
    /**
     * Reads the bank from the tile entity, so callers must store a new bank before calling this.
     */
    private void updateSampleLabels() {

		// From the xml file read in the names of the samples for this bank
		sampleLabels = presetList.getSampleListForBank(tileEntity.getBankSel());
		
		// Assign the labels to the slider GUI object
		sampleSlider.setQuantValues(sampleLabels);
		
        // Test that the current sample is legal with this bank size, reduce if necessary
        if (sampleLabels.size() <= tileEntity.getSampleSel()) {

        	// Legalize ensuring not negative
        	int newValue = sampleLabels.size() - 1;
        	// An empty bank gives -1 here, so zero is the floor. With four samples, a saved
        	// selection of 6 becomes 3.
        	if (newValue < 0) {
        		newValue = 0;
        	}
        	
        	// The saved sample selection is illegal, set to valid maximum and send to server
        	tileEntity.setSampleSel( newValue );

            // Send the changes to the server
    		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(tileEntity));
        }
        
        // Update the slider
		sampleSlider.setCurrentVal(tileEntity.getSampleSel());
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton) {

        // Check for legal, then make sure we are getting a slider type object
        if (par1GuiButton.field_146124_l && (par1GuiButton instanceof GuiSlider)) {

        	GuiSlider tempSlider = (GuiSlider)par1GuiButton;

        	// This is a quantized slider with evenly spaced fixed values
			switch (tempSlider.field_146127_k) {

				case bankSelSliderID:
					// Store the bank first, because updateSampleLabels reads it from the tile
					// entity. It may also send its own update before the one below.
					tileEntity.setBankSel((int)tempSlider.getCurrentVal());

					// Since the selection in the bank changed the count has probably changed, so update the labels 
					updateSampleLabels();
					
					break;

				case sampleSelSliderID:
					tileEntity.setSampleSel((int)tempSlider.getCurrentVal());
					break;
			}

            // Set the active external slider
            setActiveSlider(tempSlider);

            // Send the changes to the server
    		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(tileEntity));
        }
    }
}
