// Backend replacement: points mall calls (shoppingmall/shoppingmain!*, shoppingcart!*, goodscomments!*) of the stand-in for the app's server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * 积分商城。表（data-mall.json）：mallGoods 商品（type 类别、goodsCredits 积分价、goodsInventory 库存、图片）、
 * mallCredits 各人积分、mallCarts 购物车、mallAttentions 关注、mallContacters 收货信息、
 * mallOrders 订单（status 0 待兑换、1 待收货、2 待评价、3 已取消、4 已评价；goods 为下单时的商品）、mallComments 评论。
 * 兑换用本人积分支付：积分不足时拒绝，兑换成功时扣积分、减库存。
 */
class MallApi {

    static void register(BackendServer b) {
        b.store().seed("mall");
        on(b, "shoppingmain!list", MallApi::list);
        on(b, "shoppingmain!queryDetails", MallApi::details);
        on(b, "shoppingmain!attentionGoods", MallApi::attention);
        on(b, "shoppingmain!queryAttentionGoods", MallApi::attentionList);
        on(b, "shoppingcart!addGoods", MallApi::addGoods);
        on(b, "shoppingcart!queryShoppingCart", MallApi::cart);
        on(b, "shoppingcart!editGoods", MallApi::editGoods);
        on(b, "shoppingcart!addContacterView", MallApi::saveContacter);
        on(b, "shoppingmain!exchangeGoods", MallApi::exchangeGoods);
        on(b, "shoppingmain!submitOrder", MallApi::submitOrder);
        on(b, "shoppingmain!orderPay", MallApi::orderPay);
        on(b, "shoppingmain!queryMyGoods", MallApi::orders);
        on(b, "shoppingmain!queryGoodsDetailsByOrder", MallApi::orderDetail);
        on(b, "shoppingmain!confirmReceipt", MallApi::confirmReceipt);
        on(b, "goodscomments!queryGoodsComments", MallApi::comments);
        on(b, "goodscomments!save", MallApi::saveComment);
        // 商品图片：每个相对地址上放一张单色占位图
        for (JsonElement e : b.store().table("mallGoods")) {
            JsonObject g = e.getAsJsonObject();
            putPicture(b.store(), g.get("goodsImg").getAsString(), g.get("goodsId").getAsInt());
            for (JsonElement p : g.getAsJsonArray("goodsBanner")) {
                putPicture(b.store(), p.getAsJsonObject().get("img").getAsString(), g.get("goodsId").getAsInt() + 7);
            }
        }
    }

    /** 商城的接口都要求登录 */
    private static void on(BackendServer b, String path, BackendServer.Handler h) {
        b.on("shoppingmall/" + path, r -> r.user == null ? Req.reply(-99, "请先登录") : h.handle(r));
    }

    // ---------- 商品 ----------

    /** 商品列表：type 0 为全部，searchName 按名称筛选；isExchange 为有库存且本人积分够 */
    static JsonObject list(Req r) {
        int type = r.num("type", 0);
        String name = r.str("searchName");
        JsonArray all = new JsonArray();
        for (JsonElement e : r.store.table("mallGoods")) {
            JsonObject g = e.getAsJsonObject();
            if ((type == 0 || g.get("type").getAsInt() == type) && g.get("goodsName").getAsString().contains(name)) {
                all.add(goods(r, g));
            }
        }
        JsonObject o = Req.ok();
        o.add("goods", Store.page(all, r));
        o.addProperty("cartGoodsNum", cartNum(r));
        return o;
    }

    static JsonObject details(Req r) {
        JsonObject g = r.store.find("mallGoods", "goodsId", r.num("goodsId", -1));
        if (g == null) {
            return Req.fail("商品不存在");
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"goodsId", "goodsName", "goodsCredits", "goodsInventory", "goodsImg", "goodsDetails",
                "postage", "goodsBanner"}) {
            d.add(k, g.get(k));
        }
        d.addProperty("attention", attentionOf(r, g.get("goodsId").getAsInt()) == null ? 0 : 1);
        d.addProperty("cartGoodsNum", cartNum(r));
        JsonArray comments = commentsOf(r, g.get("goodsId").getAsInt());
        d.addProperty("commentsNumber", comments.size());
        JsonArray first = new JsonArray();
        for (int i = 0; i < comments.size() && i < 2; i++) {
            first.add(comments.get(i));
        }
        d.add("goodsComments", first);
        JsonObject o = Req.ok();
        o.add("goodDetailsEntity", d);
        return o;
    }

    /** 关注或取消关注（再调一次即取消） */
    static JsonObject attention(Req r) {
        int goodsId = r.num("goodsId", -1);
        if (r.store.find("mallGoods", "goodsId", goodsId) == null) {
            return Req.fail("商品不存在");
        }
        JsonObject a = attentionOf(r, goodsId);
        if (a != null) {
            r.store.table("mallAttentions").remove(a);
            return Req.reply(0, "已取消关注");
        }
        a = new JsonObject();
        a.addProperty("userId", userId(r));
        a.addProperty("goodsId", goodsId);
        r.store.table("mallAttentions").add(a);
        return Req.reply(0, "关注成功");
    }

    static JsonObject attentionList(Req r) {
        JsonArray all = new JsonArray();
        for (JsonElement e : r.store.table("mallAttentions")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsInt() == userId(r)) {
                all.add(goods(r, r.store.find("mallGoods", "goodsId", a.get("goodsId").getAsInt())));
            }
        }
        JsonObject o = Req.ok();
        o.add("goods", Store.page(all, r));
        o.addProperty("cartGoodsNum", cartNum(r));
        return o;
    }

    // ---------- 购物车 ----------

    /** 加入购物车：已有的加数量，合计不得超过库存 */
    static JsonObject addGoods(Req r) {
        JsonObject g = r.store.find("mallGoods", "goodsId", r.num("goodsId", -1));
        int n = r.num("goodsNumber", 0);
        if (g == null || n <= 0) {
            return Req.fail("商品不存在");
        }
        JsonObject c = cartRow(r, g.get("goodsId").getAsInt());
        int total = n + (c == null ? 0 : c.get("goodsNumber").getAsInt());
        if (total > g.get("goodsInventory").getAsInt()) {
            return Req.fail("库存不足");
        }
        if (c == null) {
            c = new JsonObject();
            c.addProperty("userId", userId(r));
            c.addProperty("goodsId", g.get("goodsId").getAsInt());
            r.store.table("mallCarts").add(c);
        }
        c.addProperty("goodsNumber", total);
        return Req.reply(0, "已加入购物车");
    }

    static JsonObject cart(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : cartRows(r)) {
            JsonObject g = goods(r, r.store.find("mallGoods", "goodsId", c.get("goodsId").getAsInt()));
            g.add("goodsNumber", c.get("goodsNumber"));
            list.add(g);
        }
        JsonObject e = new JsonObject();
        e.add("goods", list);
        e.addProperty("myCredits", credits(r).get("myCredits").getAsInt());
        JsonObject o = Req.ok();
        o.add("cartEntity", e);
        return o;
    }

    /** type 1：把 goodsId 的数量改为 goodsNumber（不超过库存）；type 0：删去 goodsId（"5,9"）各行 */
    static JsonObject editGoods(Req r) {
        List<JsonObject> rows = cartRows(r, r.str("goodsId"));
        if (rows.isEmpty()) {
            return Req.fail("购物车里没有该商品");
        }
        if (r.num("type", -1) == 0) {
            for (JsonObject c : rows) {
                r.store.table("mallCarts").remove(c);
            }
            return Req.reply(0, "删除成功");
        }
        int n = r.num("goodsNumber", 0);
        JsonObject g = r.store.find("mallGoods", "goodsId", rows.get(0).get("goodsId").getAsInt());
        if (n <= 0 || n > g.get("goodsInventory").getAsInt()) {
            return Req.fail("库存不足");
        }
        rows.get(0).addProperty("goodsNumber", n);
        return Req.reply(0, "");
    }

    // ---------- 收货信息、下单、兑换 ----------

    /** 保存本人的收货信息（contacterId 即 app 传来的用户 id） */
    static JsonObject saveContacter(Req r) {
        JsonObject c = contacterOf(r);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("userId", userId(r));
            r.store.table("mallContacters").add(c);
        }
        c.addProperty("contacterId", r.num("contacterId", userId(r)));
        c.addProperty("contacterName", r.str("contacterName"));
        c.addProperty("contacterTel", r.str("contacterTel"));
        c.addProperty("contacterAdrr", r.str("contacterAddr"));
        return Req.reply(0, "保存成功");
    }

    /** 结算：购物车中 goodsIds 各行、按记录算出的合计、本人积分够不够（isExchange）和收货信息 */
    static JsonObject exchangeGoods(Req r) {
        List<JsonObject> rows = cartRows(r, r.str("goodsIds"));
        if (rows.isEmpty()) {
            return Req.fail("请选择要兑换的商品");
        }
        JsonArray list = new JsonArray();
        String shortOf = orderGoods(r, rows, list);
        if (shortOf != null) {
            return Req.fail(shortOf + "库存不足");
        }
        int total = total(list);
        JsonObject c = contacterOf(r);
        JsonObject o = Req.ok();
        o.addProperty("totalCredits", total);
        o.addProperty("isExchange", credits(r).get("myCredits").getAsInt() >= total ? 1 : 0);
        o.addProperty("isContacters", c == null ? 0 : 1);
        o.add("contacter", contacter(r, c));
        o.addProperty("goodsIds", r.str("goodsIds"));
        o.add("goods", list);
        return o;
    }

    /** 提交订单：购物车中 goodsIds 各行成为一张待兑换（0）的订单，并移出购物车 */
    static JsonObject submitOrder(Req r) {
        List<JsonObject> rows = cartRows(r, r.str("goodsIds"));
        if (rows.isEmpty()) {
            return Req.fail("请选择要兑换的商品");
        }
        JsonObject c = contacterOf(r);
        if (c == null || c.get("contacterId").getAsInt() != r.num("contacterId", -1)) {
            return Req.fail("请填写收货信息");
        }
        JsonArray list = new JsonArray();
        String shortOf = orderGoods(r, rows, list);
        if (shortOf != null) {
            return Req.fail(shortOf + "库存不足");
        }
        int total = total(list);
        if (credits(r).get("myCredits").getAsInt() < total) {
            return Req.fail("积分不足");
        }
        int id = r.store.nextId("mallOrders", "orderId");
        Date now = new Date();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", id);
        order.addProperty("orderCode", "DH" + new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", id));
        order.addProperty("userId", userId(r));
        order.addProperty("status", 0);
        order.addProperty("orderDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.addProperty("totalCredits", total);
        order.add("contacter", contacter(r, c));
        order.add("goods", list);
        r.store.table("mallOrders").add(order);
        for (JsonObject row : rows) {
            r.store.table("mallCarts").remove(row);
        }
        JsonObject o = Req.reply(0, "订单已提交");
        o.addProperty("orderId", id);
        o.addProperty("totalCredits", total);
        o.addProperty("isExchange", 1);
        return o;
    }

    /** orderType 1 兑换待兑换的订单：积分不足或库存不足时拒绝，否则扣积分、减库存，转为待收货；0 取消待兑换的订单 */
    static JsonObject orderPay(Req r) {
        JsonObject order = orderOf(r);
        if (order == null) {
            return Req.fail("订单不存在");
        }
        if (order.get("status").getAsInt() != 0) {
            return Req.fail("订单已处理");
        }
        if (r.num("orderType", -1) == 0) {
            order.addProperty("status", 3);
            return Req.reply(0, "订单已取消");
        }
        JsonObject mine = credits(r);
        int total = order.get("totalCredits").getAsInt();
        if (mine.get("myCredits").getAsInt() < total) {
            return Req.fail("积分不足");
        }
        Set<Integer> inOrder = new HashSet<>();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject og = e.getAsJsonObject();
            JsonObject g = r.store.find("mallGoods", "goodsId", og.get("goodsId").getAsInt());
            if (og.get("goodsNumber").getAsInt() > g.get("goodsInventory").getAsInt()) {
                return Req.fail(g.get("goodsName").getAsString() + "库存不足");
            }
            inOrder.add(g.get("goodsId").getAsInt());
        }
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject og = e.getAsJsonObject();
            JsonObject g = r.store.find("mallGoods", "goodsId", og.get("goodsId").getAsInt());
            g.addProperty("goodsInventory", g.get("goodsInventory").getAsInt() - og.get("goodsNumber").getAsInt());
        }
        mine.addProperty("myCredits", mine.get("myCredits").getAsInt() - total);
        order.addProperty("status", 1);
        // 推荐：订单之外、有库存的商品
        JsonArray recommend = new JsonArray();
        for (JsonElement e : r.store.table("mallGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (!inOrder.contains(g.get("goodsId").getAsInt()) && g.get("goodsInventory").getAsInt() > 0 && recommend.size() < 4) {
                recommend.add(goods(r, g));
            }
        }
        JsonObject o = Req.reply(0, "兑换成功");
        o.add("orderCode", order.get("orderCode"));
        o.add("recommendGoods", recommend);
        return o;
    }

    // ---------- 我的兑换 ----------

    /** 本人的订单，新的在前；status -1 为全部 */
    static JsonObject orders(Req r) {
        int status = r.num("status", -1);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : r.store.table("mallOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("userId").getAsInt() == userId(r) && (status == -1 || order.get("status").getAsInt() == status)) {
                mine.add(0, order);
            }
        }
        JsonArray all = new JsonArray();
        for (JsonObject order : mine) {
            JsonObject o = new JsonObject();
            o.add("orderId", order.get("orderId"));
            o.add("status", order.get("status"));
            o.add("goods", order.get("goods"));
            all.add(o);
        }
        JsonObject o = Req.ok();
        o.add("orders", Store.page(all, r));
        o.addProperty("orderNumber", all.size());
        o.addProperty("isContacter", contacterOf(r) == null ? 0 : 1);
        return o;
    }

    static JsonObject orderDetail(Req r) {
        JsonObject order = orderOf(r);
        if (order == null) {
            return Req.fail("订单不存在");
        }
        JsonObject o = Req.ok();
        for (String k : new String[]{"totalCredits", "orderDate", "orderId", "status", "orderCode", "contacter", "goods"}) {
            o.add(k, order.get(k));
        }
        return o;
    }

    /** 确认收货：待收货（1）转为待评价（2） */
    static JsonObject confirmReceipt(Req r) {
        JsonObject order = orderOf(r);
        if (order == null || order.get("status").getAsInt() != 1) {
            return Req.fail("订单不是待收货状态");
        }
        order.addProperty("status", 2);
        return Req.reply(0, "已确认收货");
    }

    // ---------- 评论 ----------

    static JsonObject comments(Req r) {
        JsonObject o = Req.ok();
        o.add("goodsComments", Store.page(commentsOf(r, r.num("goodsId", -1)), r));
        o.addProperty("goodsId", r.num("goodsId", -1));
        return o;
    }

    /** 评价待评价订单里的一件商品；订单里的商品都评价过后转为已评价（4） */
    static JsonObject saveComment(Req r) {
        JsonObject order = orderOf(r);
        JsonObject item = null;
        if (order != null && order.get("status").getAsInt() == 2) {
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject og = e.getAsJsonObject();
                if (og.get("goodsId").getAsInt() == r.num("goodsId", -1) && og.get("commentStatus").getAsInt() == 0) {
                    item = og;
                }
            }
        }
        if (item == null) {
            return Req.fail("该商品不能评价");
        }
        if (r.str("comments").trim().isEmpty()) {
            return Req.fail("请填写评价内容");
        }
        boolean anonymous = r.num("isAnonymity", 0) == 1;
        JsonObject c = new JsonObject();
        c.add("goodsId", item.get("goodsId"));
        c.add("orderId", order.get("orderId"));
        c.addProperty("userId", userId(r));
        c.addProperty("reviewers", anonymous ? "匿名用户" : r.user.get("userName").getAsString());
        c.addProperty("content", r.str("comments"));
        c.addProperty("commentDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        c.addProperty("commentLevel", r.num("commentsLevel", 5));
        c.addProperty("isAnonymity", anonymous ? 1 : 0);
        r.store.table("mallComments").add(c);
        item.addProperty("commentStatus", 1);
        boolean all = true;
        for (JsonElement e : order.getAsJsonArray("goods")) {
            all &= e.getAsJsonObject().get("commentStatus").getAsInt() == 1;
        }
        if (all) {
            order.addProperty("status", 4);
        }
        return Req.reply(0, "评价成功");
    }

    // ---------- 记录 ----------

    private static int userId(Req r) {
        return r.user.get("userId").getAsInt();
    }

    /** 本人的积分记录（没有时建一条 0 分的） */
    private static JsonObject credits(Req r) {
        JsonObject c = r.store.find("mallCredits", "userId", userId(r));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("userId", userId(r));
            c.addProperty("myCredits", 0);
            r.store.table("mallCredits").add(c);
        }
        return c;
    }

    /** 列表里的一件商品（GoodsEntity 的字段） */
    private static JsonObject goods(Req r, JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"goodsId", "goodsName", "goodsCredits", "goodsInventory", "goodsImg", "listImg"}) {
            o.add(k, g.get(k));
        }
        boolean can = g.get("goodsInventory").getAsInt() > 0
                && credits(r).get("myCredits").getAsInt() >= g.get("goodsCredits").getAsInt();
        o.addProperty("isExchange", can ? 1 : 0);
        return o;
    }

    private static JsonObject attentionOf(Req r, int goodsId) {
        for (JsonElement e : r.store.table("mallAttentions")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsInt() == userId(r) && a.get("goodsId").getAsInt() == goodsId) {
                return a;
            }
        }
        return null;
    }

    private static List<JsonObject> cartRows(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.table("mallCarts")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId(r)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** 本人购物车中商品 id 在 ids（逗号分隔）里的各行 */
    private static List<JsonObject> cartRows(Req r, String ids) {
        Set<String> wanted = new HashSet<>();
        for (String id : ids.split(",")) {
            wanted.add(id.trim());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : cartRows(r)) {
            if (wanted.contains(c.get("goodsId").getAsString())) {
                rows.add(c);
            }
        }
        return rows;
    }

    private static JsonObject cartRow(Req r, int goodsId) {
        List<JsonObject> rows = cartRows(r, String.valueOf(goodsId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static int cartNum(Req r) {
        int n = 0;
        for (JsonObject c : cartRows(r)) {
            n += c.get("goodsNumber").getAsInt();
        }
        return n;
    }

    /** 把购物车各行按商品记录写成订单商品放入 out；某件库存不足时返回其名称 */
    private static String orderGoods(Req r, List<JsonObject> rows, JsonArray out) {
        for (JsonObject c : rows) {
            JsonObject g = r.store.find("mallGoods", "goodsId", c.get("goodsId").getAsInt());
            if (c.get("goodsNumber").getAsInt() > g.get("goodsInventory").getAsInt()) {
                return g.get("goodsName").getAsString();
            }
            JsonObject og = new JsonObject();
            for (String k : new String[]{"goodsId", "goodsName", "goodsCredits", "goodsImg"}) {
                og.add(k, g.get(k));
            }
            og.add("goodsNumber", c.get("goodsNumber"));
            og.addProperty("commentStatus", 0);
            out.add(og);
        }
        return null;
    }

    private static int total(JsonArray orderGoods) {
        int total = 0;
        for (JsonElement e : orderGoods) {
            total += e.getAsJsonObject().get("goodsCredits").getAsInt() * e.getAsJsonObject().get("goodsNumber").getAsInt();
        }
        return total;
    }

    private static JsonObject contacterOf(Req r) {
        return r.store.find("mallContacters", "userId", userId(r));
    }

    /** MallContacterEntity：没有收货信息时只带 contacterId（本人 id），供 app 填写 */
    private static JsonObject contacter(Req r, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("contacterId", c == null ? userId(r) : c.get("contacterId").getAsInt());
        if (c != null) {
            for (String k : new String[]{"contacterName", "contacterTel", "contacterAdrr"}) {
                o.add(k, c.get(k));
            }
        }
        return o;
    }

    /** 本人的订单 orderId */
    private static JsonObject orderOf(Req r) {
        JsonObject order = r.store.find("mallOrders", "orderId", r.num("orderId", -1));
        return order != null && order.get("userId").getAsInt() == userId(r) ? order : null;
    }

    /** 商品的评论，新的在前 */
    private static JsonArray commentsOf(Req r, int goodsId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.table("mallComments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("goodsId").getAsInt() == goodsId) {
                JsonObject o = c.deepCopy();
                o.remove("userId");
                o.remove("orderId");
                out.add(o);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) {
            newest.add(out.get(i));
        }
        return newest;
    }

    /** 在相对地址 url 放一张 64x64 的单色图 */
    static void putPicture(Store store, String url, int seed) {
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((seed * 0.17f) % 1f, 0.5f, 0.9f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            store.putFile(url, png.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
