/*
 * Stand-in for the app's API server: files. Downloads (the tab icon zip it builds from
 * standin-data/tabicons, the images of standin-data/images, an update package it builds for the
 * version appLoading names), image upload (stored under <state>/uploads), poster cards it draws
 * for sharing, and report documents it makes (PDF or Word) with page images for the preview.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class FileStore {

    private static final String SAFE_NAME = "[A-Za-z0-9._-]+";
    private final Server server;
    private final File uploads;
    private final File generated;
    private final String secret = UUID.randomUUID().toString();

    FileStore(Server server) {
        this.server = server;
        uploads = new File(server.stateDir, "uploads");
        generated = new File(server.stateDir, "generated");
        uploads.mkdirs();
        generated.mkdirs();
    }

    void register() {
        server.route("/files/tabicons.zip", this::tabIcons);
        server.routePrefix("/files/images/", ex -> serve(ex, new File(server.dataDir, "images"), "/files/images/"));
        server.routePrefix("/files/uploads/", ex -> serve(ex, uploads, "/files/uploads/"));
        server.routePrefix("/files/generated/", this::generated);
        server.routePrefix("/files/update/", this::update);
        server.route("/files/upload", this::upload);
        server.route("/", this::upload);
        server.route("/share/poster", this::poster);
        server.route("/report/export", ex -> report(ex, false));
        server.route("/report/preview", ex -> report(ex, true));
    }

    // ---- downloads ----

    private void serve(Server.Ex ex, File dir, String prefix) throws IOException {
        String name = ex.path.substring(prefix.length());
        File f = new File(dir, name);
        if (!name.matches(SAFE_NAME) || !f.isFile()) {
            ex.send(404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f.toPath());
        ex.send(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    /** Presigned links (posters) carry expires and signature; a bad or old one is refused. */
    private void generated(Server.Ex ex) throws IOException {
        String name = ex.path.substring("/files/generated/".length());
        String sig = ex.param("signature");
        if (!sig.isEmpty()) {
            long expires = Long.parseLong(ex.param("expires").isEmpty() ? "0" : ex.param("expires"));
            if (expires < System.currentTimeMillis() || !sig.equals(sign(name, expires))) {
                ex.send(403, "text/plain", "link expired or not signed by this server".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        serve(ex, generated, "/files/generated/");
    }

    private String sign(String name, long expires) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((secret + "|" + name + "|" + expires).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) sb.append(String.format("%02x", d[i]));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The tab icons zip (TabConfig.zip_url): every tab_*.png of standin-data/tabicons. */
    private void tabIcons(Server.Ex ex) throws IOException {
        File[] icons = new File(server.dataDir, "tabicons").listFiles((d, n) -> n.startsWith("tab_") && n.endsWith(".png"));
        if (icons == null || icons.length == 0) {
            ex.send(404, "text/plain", "no tab icons".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Arrays.sort(icons);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (File f : icons) {
                zip.putNextEntry(new ZipEntry(f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
        ex.send(200, "application/zip", out.toByteArray());
    }

    /** The update package appLoading's aupdate.durl names, built for that version. */
    private void update(Server.Ex ex) throws IOException {
        JSONObject up = server.loadData("app-config.json").getJSONObject("properties")
                .getJSONObject("appLoading").getJSONObject("data").getJSONObject("aupdate");
        String durl = up.getString("durl");
        if (!durl.equals(server.baseUrl() + ex.path)) {
            ex.send(404, "text/plain", "no such package".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion-Name: " + up.getString("vname") + "\nVersion-Code: "
                    + up.getString("cversion") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("assets/release-notes.txt"));
            zip.write(up.getString("content").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        ex.send(200, "application/vnd.android.package-archive", out.toByteArray());
    }

    // ---- upload ----

    /** multipart/form-data with one or more image parts; each is stored and gets a URL. */
    private void upload(Server.Ex ex) throws IOException {
        ex.requireMethod("POST");
        Auth.User user = server.auth.userOf(ex);
        String type = ex.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new Server.ApiError("400", "请使用 multipart/form-data 上传");
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        JSONArray urls = new JSONArray();
        JSONObject r = Server.resp("0", "上传成功");
        for (byte[][] part : parts(ex.body(), boundary)) {
            String headers = new String(part[0], StandardCharsets.UTF_8);
            String fileName = headerValue(headers, "filename");
            if (fileName == null) continue;
            if (ImageIO.read(new ByteArrayInputStream(part[1])) == null) {
                ex.sendJson(Server.ok(Server.resp("1", "仅支持上传图片：" + fileName)));
                return;
            }
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : ".img";
            String stored = user.jobNum + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12) + ext;
            Files.write(new File(uploads, stored).toPath(), part[1]);
            String url = server.baseUrl() + "/files/uploads/" + stored;
            urls.add(url);
            if (!r.containsKey("url")) {
                r.put("url", url);
                r.put("fileName", fileName);
                r.put("size", part[1].length);
            }
        }
        if (urls.isEmpty()) {
            ex.sendJson(Server.ok(Server.resp("1", "没有收到文件")));
            return;
        }
        r.put("urls", urls);
        ex.sendJson(Server.ok(r));
    }

    private static String headerValue(String headers, String key) {
        int i = headers.indexOf(key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 2;
        return headers.substring(start, headers.indexOf('"', start));
    }

    /** Splits a multipart body into {header bytes, content bytes} pairs. */
    private static List<byte[][]> parts(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> out = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            byte[] head = Arrays.copyOfRange(body, start, headEnd);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            out.add(new byte[][]{head, content});
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- poster cards ----

    /** Draws a card for the token's user and the posted route data; ShareResp gives its links. */
    private void poster(Server.Ex ex) throws IOException {
        ex.requireMethod("POST");
        Auth.User user = server.auth.userOf(ex);
        JSONObject req = ex.json();
        JSONObject extra = req.getJSONObject("extra") != null ? req.getJSONObject("extra") : req;
        String title = first(extra, "title", "name", "description");
        String text = first(extra, "content", "text", "description");
        String link = first(extra, "url", "cardUrl");
        if (title.isEmpty() && text.isEmpty() && link.isEmpty()) {
            ex.sendJson(Server.ok(Server.resp("1", "海报内容不能为空")));
            return;
        }
        BufferedImage img = new BufferedImage(540, 860, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas(img);
        g.setColor(new Color(0xD82A2A));
        g.fillRect(0, 0, 540, 300);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 34));
        int y = wrap(g, title, 40, 90, 460, 44);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 22));
        wrap(g, user.name + "  " + user.departmentName + "  " + user.company, 40, Math.max(y + 10, 240), 460, 30);
        g.setColor(new Color(0x333333));
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 24));
        y = wrap(g, text, 40, 360, 460, 34);
        g.setColor(new Color(0xF2F4F7));
        g.fillRoundRect(40, 700, 460, 110, 16, 16);
        g.setColor(new Color(0x666666));
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
        wrap(g, link.isEmpty() ? "No." + user.jobNum : link, 60, 740, 420, 24);
        g.dispose();
        String name = "poster-" + user.jobNum + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 10) + ".png";
        ImageIO.write(img, "png", new File(generated, name));
        long expires = System.currentTimeMillis() + 3_600_000L;
        JSONObject r = Server.resp("0", "成功");
        r.put("downloadUrl", server.baseUrl() + "/files/generated/" + name);
        r.put("presignedUrl", server.baseUrl() + "/files/generated/" + name + "?expires=" + expires + "&signature=" + sign(name, expires));
        ex.sendJson(Server.ok(r));
    }

    private static String first(JSONObject o, String... keys) {
        for (String k : keys) if (!Auth.str(o, k).isEmpty()) return Auth.str(o, k);
        return "";
    }

    private static Graphics2D canvas(BufferedImage img) {
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        return g;
    }

    /** Draws text wrapped to width; returns the y below the last line. */
    private static int wrap(Graphics2D g, String text, int x, int y, int width, int lineHeight) {
        FontMetrics fm = g.getFontMetrics();
        StringBuilder line = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '\n' || fm.stringWidth(line.toString() + c) > width) {
                g.drawString(line.toString(), x, y);
                y += lineHeight;
                line.setLength(0);
                if (c == '\n') continue;
            }
            line.append(c);
        }
        if (line.length() > 0) {
            g.drawString(line.toString(), x, y);
            y += lineHeight;
        }
        return y;
    }

    // ---- reports ----

    /**
     * Makes the report the posted route extra names (reportNo, reportTemplate, reportDocType PDF or
     * WORD, title, data) for the token's user: the document (reportDocUrl) and one image per page
     * (imageUrlList). Both endpoints give both; export is for the file, preview for the images.
     */
    private void report(Server.Ex ex, boolean preview) throws IOException {
        ex.requireMethod("POST");
        Auth.User user = server.auth.userOf(ex);
        JSONObject req = ex.json();
        String reportNo = Auth.str(req, "reportNo");
        String docType = Auth.str(req, "reportDocType").isEmpty() ? "PDF" : Auth.str(req, "reportDocType").toUpperCase();
        if (reportNo.isEmpty()) {
            ex.sendJson(Server.ok(Server.resp("1", "报表编号不能为空")));
            return;
        }
        if (!docType.equals("PDF") && !docType.equals("WORD")) {
            ex.sendJson(Server.ok(Server.resp("1", "不支持的文档类型：" + docType)));
            return;
        }
        List<String> lines = new ArrayList<>();
        lines.add(Auth.str(req, "title").isEmpty() ? "Report " + reportNo : Auth.str(req, "title"));
        lines.add("");
        lines.add("Report No: " + reportNo);
        lines.add("Template: " + Auth.str(req, "reportTemplate"));
        lines.add("Agent: " + user.name + " (" + user.jobNum + ")");
        lines.add("Department: " + user.departmentName + " / " + user.company);
        lines.add("Generated: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        lines.add("");
        for (String key : new String[]{"data", "chartData"}) {
            Object v = req.get(key);
            if (v instanceof String && ((String) v).trim().startsWith("{")) v = JSON.parse((String) v);
            if (v instanceof JSONObject) {
                for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet()) lines.add(e.getKey() + ": " + e.getValue());
            } else if (v instanceof JSONArray) {
                for (Object o : (JSONArray) v) lines.add(String.valueOf(o));
            } else if (v != null && !String.valueOf(v).isEmpty()) {
                lines.add(key + ": " + v);
            }
        }
        String id = "report-" + reportNo.replaceAll("[^A-Za-z0-9_-]", "") + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        List<BufferedImage> pages = new ArrayList<>();
        JSONArray images = new JSONArray();
        for (int from = 0; from < lines.size(); from += 28) {
            BufferedImage page = new BufferedImage(595, 842, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = canvas(page);
            g.setColor(Color.BLACK);
            for (int i = from; i < Math.min(lines.size(), from + 28); i++) {
                g.setFont(new Font(Font.SANS_SERIF, i == 0 ? Font.BOLD : Font.PLAIN, i == 0 ? 22 : 14));
                g.drawString(lines.get(i), 50, 70 + (i - from) * 26);
            }
            g.dispose();
            pages.add(page);
            String name = id + "-p" + pages.size() + ".png";
            ImageIO.write(page, "png", new File(generated, name));
            images.add(server.baseUrl() + "/files/generated/" + name);
        }
        String docName = id + (docType.equals("PDF") ? ".pdf" : ".docx");
        Files.write(new File(generated, docName).toPath(), docType.equals("PDF") ? pdf(pages) : docx(lines));
        JSONObject r = Server.resp("0", preview ? "预览生成成功" : "导出成功");
        r.put("reportDocUrl", server.baseUrl() + "/files/generated/" + docName);
        r.put("imageUrlList", images);
        ex.sendJson(Server.ok(r));
    }

    /** A PDF with one JPEG page image per page. */
    private static byte[] pdf(List<BufferedImage> pages) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        int objects = 2 + pages.size() * 3;
        write(out, "%PDF-1.4\n");
        offsets.add(out.size());
        write(out, "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(3 + i * 3).append(" 0 R ");
        offsets.add(out.size());
        write(out, "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >> endobj\n");
        for (int i = 0; i < pages.size(); i++) {
            int page = 3 + i * 3;
            ByteArrayOutputStream jpg = new ByteArrayOutputStream();
            ImageIO.write(pages.get(i), "jpg", jpg);
            String draw = "q 595 0 0 842 0 0 cm /Im0 Do Q";
            offsets.add(out.size());
            write(out, page + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /XObject << /Im0 "
                    + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >> endobj\n");
            offsets.add(out.size());
            write(out, (page + 1) + " 0 obj << /Length " + draw.length() + " >> stream\n" + draw + "\nendstream endobj\n");
            offsets.add(out.size());
            write(out, (page + 2) + " 0 obj << /Type /XObject /Subtype /Image /Width 595 /Height 842 /ColorSpace /DeviceRGB"
                    + " /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpg.size() + " >> stream\n");
            out.write(jpg.toByteArray());
            write(out, "\nendstream endobj\n");
        }
        int xref = out.size();
        StringBuilder sb = new StringBuilder("xref\n0 " + (objects + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer << /Size ").append(objects + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, sb.toString());
        return out.toByteArray();
    }

    /** A Word (.docx) document with one paragraph per line. */
    private static byte[] docx(List<String> lines) throws IOException {
        StringBuilder body = new StringBuilder();
        for (String line : lines) {
            body.append("<w:p><w:r><w:t xml:space=\"preserve\">")
                    .append(line.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                    .append("</w:t></w:r></w:p>");
        }
        String[][] entries = {
                {"[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                        + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>"},
                {"_rels/.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                        + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/></Relationships>"},
                {"word/document.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                        + body + "</w:body></w:document>"}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String[] e : entries) {
                zip.putNextEntry(new ZipEntry(e[0]));
                zip.write(e[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
