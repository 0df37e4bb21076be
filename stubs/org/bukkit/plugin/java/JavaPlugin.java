// Stand-in for the Bukkit server API, which cannot be had here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	// Called by the server before onEnable.
	public void setDataFolder(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}

	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration(configFile());
		return config;
	}

	// Copies the config.yml bundled with the plugin into the data folder, unless one is there.
	public void saveDefaultConfig() throws IOException {
		File f = configFile();
		if (!f.exists()) {
			dataFolder.mkdirs();
			Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), f.toPath());
		}
	}

	public void saveConfig() throws IOException {
		getConfig().save(configFile());
	}
}
