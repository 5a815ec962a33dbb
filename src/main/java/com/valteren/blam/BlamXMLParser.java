/*
 * Loads a bank map XML file once, in the constructor, into two lists kept side by side: the bank
 * names in document order and, at the same index, the names of that bank's samples. Callers then
 * read them through the two getters. An index outside the bank list gives a fresh empty list
 * rather than an exception.
 */
package com.valteren.blam;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the engine's bankmap.xml: bank elements, each with a name and its sample elements.
 * A file that can't be read gives no banks.
 */
public class BlamXMLParser {

    private ArrayList<String> bankList = new ArrayList<String>();
    /**
     * Kept parallel to bankList: entry i lists the samples of bank i.
     */
    private ArrayList<ArrayList<String>> sampleLists = new ArrayList<ArrayList<String>>();

    public BlamXMLParser(String xmlPath) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlPath));
            NodeList banks = document.getElementsByTagName("bank");
            for (int i = 0; i < banks.getLength(); i++) {
                Element bank = (Element)banks.item(i);
                bankList.add(bank.getAttribute("name"));

                ArrayList<String> samples = new ArrayList<String>();
                // getElementsByTagName searches all descendants, so a sample nested deeper inside
                // a bank still counts for that bank.
                NodeList sampleNodes = bank.getElementsByTagName("sample");
                for (int j = 0; j < sampleNodes.getLength(); j++) {
                    samples.add(((Element)sampleNodes.item(j)).getAttribute("name"));
                }
                sampleLists.add(samples);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<String> getBankList() {
        return bankList;
    }

    // a bank beyond the list has no samples
    public ArrayList<String> getSampleListForBank(int bank) {
        if (bank < 0 || bank >= sampleLists.size()) {
            return new ArrayList<String>();
        }
        return sampleLists.get(bank);
    }
}
