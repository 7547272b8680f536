// Stand-in backend (see BackendServer): one post ("dynamics") of a user.
package com.dorrivik.heyichat.backend;

import java.util.HashSet;
import java.util.Set;

class Post {
    String id, uid, content = "", pic = "", video = "", city = "";
    Double longitude, latitude;
    long time;
    final Set<String> likes = new HashSet<>();
}
