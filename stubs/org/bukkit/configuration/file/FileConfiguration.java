// Stand-in for the Bukkit server API, which cannot be had here: a config.yml whose sections are
// nested maps, read and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Map<String, Object> root = new LinkedHashMap<String, Object>();

	public FileConfiguration(File file) {
		if (file.exists())
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null)
					root = loaded;
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	public FileConfiguration options() {
		return this;
	}

	// This stand-in keeps no default values, so there are none to copy.
	public FileConfiguration copyDefaults(boolean value) {
		return this;
	}

	@SuppressWarnings("unchecked")
	public void createSection(String path) {
		Map<String, Object> section = root;
		for (String key : path.split("\\.")) {
			if (!(section.get(key) instanceof Map))
				section.put(key, new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(key);
		}
	}

	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value instanceof String ? (String) value : null;
	}

	public void save(File file) throws IOException {
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml().dump(root, out);
		}
	}
}
