// Stand-in for the Bukkit server API, which cannot be had here: it also plays the server that
// loads the plugin, fires the deaths typed on standard input and prints their messages.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static PluginManager pluginManager;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		pluginManager = new PluginManager();
		Map<String, Object> desc = new Yaml().load(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) desc.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(args.length > 0 ? args[0] : ".", "plugins/" + desc.get("name")));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			PlayerDeathEvent e = new PlayerDeathEvent(new Player(line.split(" ")[0]), line);
			pluginManager.callEvent(e);
			System.out.println(e.getDeathMessage());
		}
		plugin.onDisable();
	}
}
