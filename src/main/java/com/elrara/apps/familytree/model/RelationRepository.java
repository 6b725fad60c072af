/*
 * Loads the kinship table on a background thread, from a downloaded family.json in the config
 * directory when ConfigFiles accepts it and otherwise from the bundled asset, and parses each JSON
 * object into a RelativeEntity with ten step terms. One lazily created instance holds the parsed
 * list, the loading flag and a single listener. The listener is told of completion through a
 * Handler bound to the thread that called load. getRelationId follows one step: it finds the
 * entity for an id and returns the id reached by the given term.
 */
package com.elrara.apps.familytree.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.elrara.apps.familytree.remoteconfig.ConfigFiles;
import com.common.android.lib.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RelationRepository {

    private static RelationRepository instance;

    /**
     * Stays null until a load completes, and also stays null when the JSON text is empty; a later
     * load call then tries again.
     */
    List entities;

    RelationLoadListener listener;
    boolean loading = false;

    public synchronized static RelationRepository getInstance() {
        if (instance == null) {
            instance = new RelationRepository();
        }
        return instance;
    }

    /**
     * Returns null for empty text and an empty list for an empty array, so only empty text allows
     * a retry. On a JSONException it returns whatever entries were parsed before the error.
     */
    private List parseEntities(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List entities = new ArrayList();
        try {
            JSONArray dataArray = new JSONArray(json);
            if (dataArray == null || dataArray.length() == 0) {
                return entities;
            }

            int length = dataArray.length();
            RelativeEntity entity;
            JSONObject item;
            for (int i = 0; i < length; i++) {
                // getJSONObject throws if an element is not an object, which ends the loop with
                // the entries collected so far.
                item = dataArray.getJSONObject(i);
                entity = parseEntity(item);
                if (entity != null) {
                    entities.add(entity);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return entities;
    }

    /**
     * optString gives "" for absent keys, so the id, the name and all ten step terms are always
     * non-null strings; reverseId stays null and sex stays -1.
     */
    private RelativeEntity parseEntity(JSONObject item) {
        RelativeEntity entity = new RelativeEntity();
        entity.id = item.optString("与我的关系");
        entity.name= item.optString("显示称呼");
        ArrayMap relatives = new ArrayMap(10);
        relatives.put("夫",item.optString("夫"));
        relatives.put("妻",item.optString("妻"));
        relatives.put("父",item.optString("父"));
        relatives.put("母",item.optString("母"));
        relatives.put("儿",item.optString("儿"));
        relatives.put("女",item.optString("女"));
        relatives.put("姐",item.optString("姐"));
        relatives.put("妹",item.optString("妹"));
        relatives.put("兄",item.optString("兄"));
        relatives.put("弟",item.optString("弟"));

        entity.relatives = relatives;

        return entity;
    }

    /**
     * Linear scan in which the first matching id wins; returns null for an empty relation or
     * before the list is loaded.
     */
    public RelativeEntity findEntity(String relation) {
        if (!TextUtils.isEmpty(relation) && entities != null) {
            for (Object entity : entities) {
                if (relation.equals(((RelativeEntity) entity).id)) {
                    return (RelativeEntity) entity;
                }
            }
        }
        return null;
    }

    /**
     * Example: if the entity with id X maps 父 to Y, getRelationId(X, "父") returns Y. An unknown X
     * gives null, a second term outside the ten keys gives null, and a key missing from the JSON
     * gives "".
     */
    public String getRelationId(String firstRelativeId, String secondRelativeId) {
        Logger.debug("kinship", "FamilyTree.getRelationId.firstRelativeId="+firstRelativeId+",sencondRelativeId="+secondRelativeId);

        RelativeEntity relativeEntity = findEntity(firstRelativeId);
        Logger.debug("kinship", "FamilyTree.getRelationId.entity="+ relativeEntity );
        if (relativeEntity == null) {
            return null;
        }
        String relation = (String) relativeEntity.relatives.get(secondRelativeId);

        return relation;
    }


    public void load(final Context context) {
        // The no-argument Handler binds to the calling thread's Looper, so load must be called on
        // a thread that has one, and onLoaded runs back on that thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // The listener is read when the message is handled, so initLoader's setListener,
                // made right after load on the same thread, is already in place.
                if (listener != null) {
                    listener.onLoaded();
                }
            }
        };
        // Does nothing once the list exists or while a load is in flight, which makes repeated
        // calls harmless.
        if (entities == null && !loading) {
            loading = true;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String json = readConfig(context);

                    // entities is assigned before loading is cleared, so a false isLoading after a
                    // load means the parse has already been stored.
                    entities = parseEntities(json);


                    loading = false;
                    // An uptime of 0 is already in the past, so the message is delivered as soon
                    // as the Handler's thread is free.
                    handler.sendEmptyMessageAtTime(0, 0);
                }
            });
            thread.start();
        }
    }

    /**
     * Prefers the server copy when ConfigFiles reports the file valid; otherwise it reads the
     * bundled asset.
     */
    private String readConfig(Context context) {
        File file = new File(ConfigFiles.getConfigDir(context), "family.json");
        String json;
        if (ConfigFiles.isValidFile(file)) {
            Logger.debug("kinship", "load.server config.start.time="+System.currentTimeMillis());
            json = ConfigFiles.readFileJson(file);
        } else {
            Logger.debug("kinship", "load.local config.start.time="+System.currentTimeMillis());

            json = ConfigFiles.readAssetJson(context);
        }
        return json;
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void setListener(RelationLoadListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }
}
