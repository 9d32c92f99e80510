/*
 * Loads named text blocks from descriptions.txt in the plugin's data folder, creating an empty
 * file if it is missing, and stores each block as lore lines word-wrapped to a configured width.
 * Lookups through getDesc ignore case because keys are lowercased both when stored and when looked
 * up.
 */
package com.dorranix.voxlib;

import org.apache.commons.lang3.text.WordUtils;
import com.dorranix.voxlib.util.ConfigUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class DescriptionManager {

    /**
     * Maps a lowercased block name to its wrapped lines; a name repeated in the file keeps only
     * its last block.
     */
    private Map<String,String[]> desc = new HashMap<>();

    public DescriptionManager(Plugin plugin){

        File descFile = new File(plugin.getDataFolder(),"descriptions.txt");

        String colorCode = "";

        if(plugin.getConfig().contains("description-color-code")){
            colorCode = ConfigUtil.getColorizedString(plugin.getConfig(),"description-color-code");
        }

        // The color code counts toward the first line's width, because it is part of the string
        // being wrapped.
        int lineLength = 24;

        if(plugin.getConfig().contains("description-line-length")){
            lineLength = plugin.getConfig().getInt("description-line-length");
        }

        String newLine = '\n' + colorCode;

        if(!descFile.exists()){
            try {
                descFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            String currentName = null;
            // Text lines of one block are joined with a space between them.
            StringBuilder currentLine = new StringBuilder(colorCode);

            // Lines before the first '#' line are dropped, since no name is set yet.
            for (String line : Files.readAllLines(descFile.toPath())) {

                // A line containing '#' starts a new named description
                if(line.contains("#")){
                    if(currentName != null) {
                        // Wrapping with '\n' plus the color code, then splitting on line breaks,
                        // makes every wrapped line start with the color code.
                        String[] wrappedLines = WordUtils.wrap(currentLine.toString(),lineLength,newLine,false).split("\\r?\\n");
                        desc.put(currentName.toLowerCase(),wrappedLines);
                    }

                    // Every '#' is removed, so "#Sword" names the block "Sword"; surrounding
                    // spaces are kept.
                    currentName = line.replace("#","");

                    currentLine = new StringBuilder(colorCode);
                } else {
                    currentLine.append(currentLine.length() > colorCode.length() ? " " : "").append(line);
                }


            }

            // Stores the final block, which has no later '#' line to trigger the store.
            if(currentName != null){
                String[] wrappedLines = WordUtils.wrap(currentLine.toString(),lineLength,newLine,false).split("\\r?\\n");

                desc.put(currentName.toLowerCase(),wrappedLines);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public String[] getDesc(String name){
        return desc.get(name.toLowerCase());
    }

}
