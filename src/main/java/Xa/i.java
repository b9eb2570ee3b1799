package Xa;

import java.util.concurrent.ConcurrentHashMap;

/** The partner parameters sent with link events: partner name -> (key -> value). */
public final class i {
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, String>> a = new ConcurrentHashMap<>();
}
