/*
 * Holds one shared instance of each of the user, exhibits and wallpaper repositories in public
 * static fields, so any class reaches them through Source without passing them around. The
 * application start and end hooks forward onCreate and onDestroy to all three, in the same order
 * each time. resetRepository can swap each field for an instance rebuilt from JSON kept in
 * preferences.
 */
package com.drademex.app.data.source;

import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.repository.ExhibitsRepositoryImpl;
import com.drademex.app.data.repository.UserRepositoryImpl;
import com.drademex.app.data.repository.WallpaperRepositoryImpl;
import com.drademex.app.domain.repository.ExhibitsRepository;
import com.drademex.app.domain.repository.UserRepository;
import com.drademex.app.domain.repository.WallpaperRepository;
import com.drademex.app.presentation.util.AndroidKit;

public class Source {
    /**
     * Created when Source is first loaded. Other code writes into it, such as AddUserTask through
     * setUser and save, and resetRepository may replace the whole instance.
     */
    static public UserRepository userRepository = new UserRepositoryImpl();

    static public ExhibitsRepository exhibitsRepository = new ExhibitsRepositoryImpl();

    static public WallpaperRepository wallpaperRepository = new WallpaperRepositoryImpl();

    static public void  onApplicationCreate(){
        userRepository.onCreate();
        exhibitsRepository.onCreate();
        wallpaperRepository.onCreate();
    }

    static public void  onApplicationTerminate(){
        userRepository.onDestroy();
        exhibitsRepository.onDestroy();
        wallpaperRepository.onDestroy();
    }

    /**
     * 从偏好设置中恢复已保存的仓库,解析失败时保留当前实例
     */
    static public synchronized void resetRepository(){

            // Each preference key is the simple name of the implementation class. The stored JSON
            // is parsed by the shared Gson into that concrete class, not into the interface.
            String exhibitsJson = AndroidKit.getStringPreference("ExhibitsRepositoryImpl","");
            ExhibitsRepositoryImpl exhibitsRepository_tmp = JsonSerializer.getInstance().getGson().fromJson(exhibitsJson, ExhibitsRepositoryImpl.class);
            // A null parse result leaves the current instance in place. Each repository is checked
            // on its own, so one can be restored while another keeps its existing instance.
            if(exhibitsRepository_tmp!=null) {
                exhibitsRepository = exhibitsRepository_tmp;
            }

            String wallpaperJson = AndroidKit.getStringPreference("WallpaperRepositoryImpl","");
            WallpaperRepositoryImpl wallpaperRepository_tmp = JsonSerializer.getInstance().getGson().fromJson(wallpaperJson, WallpaperRepositoryImpl.class);
            if(wallpaperRepository_tmp!=null) {
                wallpaperRepository = wallpaperRepository_tmp;
            }


            String userJson = AndroidKit.getStringPreference("UserRepositoryImpl","");
            UserRepositoryImpl userRepository_tmp = JsonSerializer.getInstance().getGson().fromJson(userJson, UserRepositoryImpl.class);
            if(userRepository_tmp!=null) {
                userRepository = userRepository_tmp;
            }
    }

}
