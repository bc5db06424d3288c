// Stand-in for Forge's Configuration: reads and writes a .cfg file of commented categories holding string lists.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, String> categoryComments = new LinkedHashMap<>();
    private final Map<String, Map<String, String[]>> lists = new LinkedHashMap<>();
    private final Map<String, String> listComments = new LinkedHashMap<>();
    private boolean changed;

    /**
     * This stub reads nothing until load() is called, unlike Forge, whose constructor loads the
     * file itself.
     */
    public Configuration(File file) {
        this.file = file;
    }

    /** Reads every list from the file as the player wrote it, one entry per line between "S:name <" and ">". */
    public void load() {
        if (!file.exists()) {
            return;
        }
        try {
            String category = null;
            String list = null;
            List<String> values = new ArrayList<>();
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String trimmed = line.trim();
                if (list != null) {
                    if (trimmed.equals(">")) {
                        category(category).put(list, values.toArray(new String[0]));
                        list = null;
                        values.clear();
                    } else {
                        values.add(line);
                    }
                } else if (!trimmed.startsWith("#") && trimmed.endsWith("{")) {
                    category = trimmed.substring(0, trimmed.length() - 1).trim();
                } else if (trimmed.startsWith("S:") && trimmed.endsWith("<")) {
                    list = trimmed.substring(2, trimmed.length() - 1).trim();
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not read " + file, e);
        }
    }

    public void setCategoryComment(String category, String comment) {
        category(category);
        categoryComments.put(category, comment);
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        listComments.put(category + "." + name, comment);
        if (!category(category).containsKey(name)) {
            category(category).put(name, defaultValues);
            changed = true;
        }
        return category(category).get(name);
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        for (Map.Entry<String, Map<String, String[]>> category : lists.entrySet()) {
            out.append('\n').append(comment(categoryComments.get(category.getKey()), "")).append(category.getKey()).append(" {\n");
            for (Map.Entry<String, String[]> list : category.getValue().entrySet()) {
                out.append(comment(listComments.get(category.getKey() + "." + list.getKey()), "    "));
                out.append("    S:").append(list.getKey()).append(" <\n");
                for (String value : list.getValue()) {
                    out.append("        ").append(value.trim()).append('\n');
                }
                out.append("     >\n");
            }
            out.append("}\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + file, e);
        }
        changed = false;
    }

    private Map<String, String[]> category(String name) {
        return lists.computeIfAbsent(name, key -> new LinkedHashMap<>());
    }

    private static String comment(String text, String indent) {
        StringBuilder out = new StringBuilder();
        for (String line : text == null ? new String[0] : text.split("\n", -1)) {
            out.append(indent).append(("# " + line).trim()).append('\n');
        }
        return out.toString();
    }
}
