// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	public Server server;
	public File dataFolder;
	FileConfiguration config;

	public void onEnable(){
	}

	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if(!file.exists()){
			try(InputStream in = getClass().getResourceAsStream("/config.yml")){
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			}catch(Exception e){
				throw new RuntimeException(e);
			}
		}
	}

	public void reloadConfig(){
		try{
			// No defaults from the jar are merged, unlike Bukkit.
			config = new FileConfiguration(new Yaml().load(new String(Files.readAllBytes(new File(dataFolder, "config.yml").toPath()), "UTF-8")));
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig(){
		// Null until reloadConfig runs; Bukkit loads the config on first call.
		return config;
	}

	public Server getServer(){
		return server;
	}

	public Logger getLogger(){
		return Logger.getLogger(dataFolder.getName());
	}
}
