package com.lanrafen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the back end's book package download: zips a package from the data: book.json
 * (lessons, and pages with their frames) and the page images and frame audio it names, which lie
 * in data/files.
 */
class BookPackages {
    static byte[] zip(String objectId) throws IOException {
        JsonObject book = StubServer.readJson("books/" + objectId + ".json").getAsJsonObject();
        Set<String> files = new LinkedHashSet<>();
        for (JsonElement page : book.getAsJsonArray("pageList")) {
            files.add(page.getAsJsonObject().get("pageUrl").getAsString());
            for (JsonElement frame : page.getAsJsonObject().getAsJsonArray("frameList")) {
                files.add(frame.getAsJsonObject().get("audio").getAsString());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("book.json"));
            zip.write(book.toString().getBytes(StandardCharsets.UTF_8));
            for (String name : files) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(Files.readAllBytes(new File(StubServer.DATA, "files/" + name).toPath()));
            }
        }
        return bytes.toByteArray();
    }
}
