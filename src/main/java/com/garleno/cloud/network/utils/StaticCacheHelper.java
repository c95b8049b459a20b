package com.garleno.cloud.network.utils;

import com.annimon.stream.Stream;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for cache management.<br/>
 * <i>Store</i>, <i>retrieve</i> and <i>remove</i> operations supported, based on <i>cacheMap</i> and
 * nested static class <i>Element</i> instance.<br/>
 * Default expiration time will be set after 12 hours if not specified by user.<br/>
 * Objects can be removed manually by <code>StaticCacheHelper.remove(key)</code>
 */
public class StaticCacheHelper {
    /**
     * 12 h in milliseconds: 12 * 60 * 60 * 1000 = 43,200,000.
     */
    public static final int DEFAULT_TIME_TO_LIVE = 12 * 60 * 60 * 1000;

    public enum ObjectType {
        HEADER,
        COOKIE,
        OTHER
    }

    /**
     * One map for all object types, so a cookie name equal to another entry's key replaces that
     * entry.
     */
    private static Map<String, Element> cacheMap = new HashMap<>();

    /**
     * Returns the object only while its expiration date is in the future. An expired entry is
     * removed on this read, and null is returned for it and for unknown keys.
     */
    public static Object retrieve(String key) {
        Element element = cacheMap.get(key);

        if (element != null) {
            Date now = new Date();

            if (element.getExpirationDate().after(now)) {
                return element.getObject();
            } else {
                // expired
                remove(key);
            }
        }

        return null;
    }

    /**
     * Returns every object of the given type in HashMap order, which is unspecified. Like
     * retrieve(String), only entries whose expiration date is in the future are returned.
     */
    public static List<Object> retrieve(StaticCacheHelper.ObjectType type) {
        Date now = new Date();

        return Stream.of(cacheMap.values())
                .filter(element -> element.type == type)
                .filter(element -> element.getExpirationDate().after(now))
                .map(Element::getObject)
                .toList();
    }

    /**
     * Replaces any entry under the same key; it expires 12 hours from now.
     */
    public static void store(String key, Object value, ObjectType type) {
        Date expirationDate = new Date(System.currentTimeMillis() + DEFAULT_TIME_TO_LIVE);

        Element element = new Element(value, type, expirationDate);

        cacheMap.put(key, element);
    }

    /**
     * The expiry is now plus the given millis; zero or a negative value is already expired for
     * retrieve(String).
     */
    public static void store(String key, Object value, ObjectType type, int timeToLiveInMilliseconds) {
        Date expirationDate = new Date(System.currentTimeMillis() + timeToLiveInMilliseconds);

        Element element = new Element(value, type, expirationDate);

        cacheMap.put(key, element);
    }

    public static void remove(String key) {
        cacheMap.remove(key);
    }

    public static void clear () { cacheMap.clear(); }

    /**
     * A cached value with its type and absolute expiration date.
     */
    static class Element {

        private Object object;
        private Date expirationDate;
        private ObjectType type;

        private Element(Object object, ObjectType type, Date expirationDate) {
            this.object = object;
            this.type = type;
            this.expirationDate = expirationDate;
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }

        public Date getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(Date expirationDate) {
            this.expirationDate = expirationDate;
        }

        public ObjectType getType() {
            return type;
        }

        public void setType(ObjectType type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "Element{" +
                    "object=" + object +
                    ", type=" + type +
                    ", expirationDate=" + expirationDate +
                    '}';
        }
    }

}
