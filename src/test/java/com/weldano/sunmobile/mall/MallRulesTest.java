/*
 * Tests the mall's guard rules against the backend replacement: too few credits, stock limits, the
 * order status flow and the phone-number check. A helper writes order 9 straight into the store as
 * a pending order, so the refusals can be shown at the moment of exchange and not only when the
 * order is placed. The tests check refusals by their toast text, by no screen being started, and
 * by unchanged credits, stock and order status. They expect order status to move from 0 (pending)
 * to 1 (paid), 2 (received, to comment) and 4 (commented), with 3 for cancelled.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.model.app.mall.OrderEntity;
import com.weldano.sunmobile.utils.widget.AmountView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the mall's jobs rest on: the credits check, the stock limit, the order states, the phone rule. */
public class MallRulesTest extends MallTestCase {

    /** A pending (to pay) order of zhangsan's: id 9, goodsId x number. */
    private void pendingOrder(int goodsId, int number, int total) {
        // Writes the order record directly into the store with status 0; the unit price is total /
        // number in integer division, so pendingOrder(4, 2, 1000) stores 500 credits per item, and
        // number must not be 0.
        backend.store().table("mallOrders").add(JsonParser.parseString("{\"orderId\":9,\"orderCode\":\"DH0009\","
                + "\"userId\":1,\"status\":0,\"orderDate\":\"2024-06-01 10:00:00\",\"totalCredits\":" + total + ","
                + "\"contacter\":{\"contacterId\":1,\"contacterName\":\"张三\",\"contacterTel\":\"13800000001\",\"contacterAdrr\":\"杭州\"},"
                + "\"goods\":[{\"goodsId\":" + goodsId + ",\"goodsName\":\"商品\",\"goodsCredits\":" + total / number + ","
                + "\"goodsImg\":\"\",\"goodsNumber\":" + number + ",\"commentStatus\":0}]}"));
    }

    /**
     * Opens the detail screen of the given order and waits until the action button shows the
     * expected label, which also confirms the order's state as the screen read it.
     */
    private MallOrderDetailActivity orderDetail(int orderId, String action) {
        MallOrderDetailActivity d = launch(MallOrderDetailActivity.class,
                new Intent(app, MallOrderDetailActivity.class).putExtra("orderId", orderId));
        waitFor(() -> action.equals(text(d, R.id.tv_immediately_change)));
        return d;
    }

    /**
     * Runs an exchange from order 9's detail and asserts that it is refused: the expected toast
     * appears, no screen starts, the detail stays open and the stored status is still 0.
     */
    private void exchangeFromDetail(String refusal) {
        MallOrderDetailActivity d = orderDetail(9, "立即兑换");
        click(d.findViewById(R.id.tv_immediately_change));
        // answerPopup(true) confirms the exchange in the popup that the action button opens.
        answerPopup(true);
        waitFor(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        assertFalse(d.isFinishing());
        assertEquals(0, record("mallOrders", "orderId", 9).get("status").getAsInt());
    }

    @Test
    public void exchangeIsRefusedWhileTheCreditsAreShortAndTakesNothing() {
        login("lisi", "Sun2024#ok");
        MallGoodsCartActivity c = launch(MallGoodsCartActivity.class, null);
        waitForRows(list(c), 1);
        // This user starts with 100 credits, fewer than the seeded cart costs, so converting the
        // cart is refused before any order is made.
        assertEquals("可用积分：100", text(c, R.id.tv_cart_usable));
        click(c.findViewById(R.id.tv_cart_convert));
        waitFor(() -> "积分不足，无法兑换".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());

        // credits spent after the order was placed: paying it is refused
        login("zhangsan", "Abc123!@");
        // Two items at 500 each make 1000 credits, more than this user's 800, so paying order 9 is
        // refused.
        pendingOrder(4, 2, 1000);
        exchangeFromDetail("积分不足");
        // A refused exchange must not take credits from the user (800) or stock from goods 4
        // (still 100).
        assertEquals(800, credits(1));
        assertEquals(100, record("mallGoods", "goodsId", 4).get("goodsInventory").getAsInt());
    }

    @Test
    public void amountsStopAtTheStockAndNeitherCartNorExchangeGoesBeyondIt() {
        login("zhangsan", "Abc123!@");
        MallGoodsInfoActivity d = launch(MallGoodsInfoActivity.class,
                new Intent(app, MallGoodsInfoActivity.class).putExtra("goodsId", 2));
        // The cart already holds 3 goods (1x1 and 5x2), which the detail screen shows as its
        // count.
        waitFor(() -> "3".equals(text(d, R.id.tv_goods_num)));
        AmountView amount = (AmountView) d.findViewById(R.id.av_goods_num);
        for (int i = 0; i < 3; i++) {
            // Child 2 of AmountView is its increase control; three clicks still leave the amount
            // at 2, which is as far as goods 2's stock lets it go.
            click(amount.getChildAt(2));
        }
        assertEquals(2, amount.getGoodsAmount());
        click(d.findViewById(R.id.tv_goods_add));
        // Adding 2 of goods 2 brings the cart count from 3 to 5.
        waitFor(() -> "5".equals(text(d, R.id.tv_goods_num)));
        click(d.findViewById(R.id.tv_goods_add));
        // A second add would put 4 of goods 2 into the cart, more than its stock, so it is refused
        // and the count stays at 5.
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", text(d, R.id.tv_goods_num));
        // cart(1) lists the user's cart as goodsId x number pairs; goods 2 holds 2 after the
        // refused second add.
        assertEquals("1x1 5x2 2x2", cart(1));

        // stock sold out between ordering and exchanging
        pendingOrder(5, 2, 400);
        // Changes goods 5's stock in the store to 1 after order 9 asks for 2, so the exchange must
        // fail on stock even though 400 credits is within the user's 800.
        record("mallGoods", "goodsId", 5).addProperty("goodsInventory", 1);
        exchangeFromDetail("视频会员月卡库存不足");
        assertEquals(800, credits(1));
    }

    @Test
    public void cancellingEndsAPendingOrderAndAnOrderIsCommentedOnceAllItsGoodsAre() {
        login("zhangsan", "Abc123!@");
        pendingOrder(5, 1, 200);
        MallGiftActivity g = launch(MallGiftActivity.class, null);
        // Order 9 is newest, so it is row 0 of the 3 orders, and row 1 is order 2, the order with
        // two goods.
        ListView all = waitForRows(tabList(g, 0), 3);
        assertEquals("待兑换", text(row(all, 0), R.id.tv_goods_state));

        MallOrderDetailActivity d = orderDetail(9, "立即兑换");
        click(d.findViewById(R.id.tv_cancel_order));
        answerPopup(true);
        waitFor(d::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Cancelling stores status 3; the open list row shows the new state at once, and no
        // credits move, since a pending order has not been paid.
        assertEquals(3, record("mallOrders", "orderId", 9).get("status").getAsInt());
        assertEquals("已取消", text(row(all, 0), R.id.tv_goods_state));
        assertEquals(800, credits(1));
        MallOrderDetailActivity cancelled = orderDetail(9, "已取消");
        // A cancelled order's detail hides the cancel button.
        assertEquals(View.GONE, cancelled.findViewById(R.id.tv_cancel_order).getVisibility());

        // the two-goods order waits for a comment on each of its goods
        Intent goods = new Intent(app, MallOrderGoodsActivity.class).putExtra("orderId", 2)
                .putExtra("GoodsList", ((OrderEntity) all.getAdapter().getItem(1)).getGoods());
        MallOrderGoodsActivity o = launch(MallOrderGoodsActivity.class, goods);
        ListView list = waitForRows(list(o), 2);
        for (int i = 0; i < 2; i++) {
            assertEquals("待评价", text(row(list, i), R.id.tv_goods_state));
            list.performItemClick(row(list, i), i, 0);
            MallGoodsCommentActivity m = launch(MallGoodsCommentActivity.class, nextStarted());
            ((EditText) m.findViewById(R.id.et_comment_content)).setText("不错");
            click(m.findViewById(R.id.tv_cart_convert));
            waitFor(m::isFinishing);
            assertEquals("已评价", text(row(list, i), R.id.tv_goods_state));
            // The order keeps status 2 after the first of its two goods is commented and reaches 4
            // only after the second, both in the store and in the order list's entity.
            assertEquals(i == 0 ? 2 : 4, record("mallOrders", "orderId", 2).get("status").getAsInt());
            assertEquals(i == 0 ? 2 : 4, ((OrderEntity) all.getAdapter().getItem(1)).getStatus());
        }
        // a commented goods opens nothing
        list.performItemClick(row(list, 0), 0, 0);
        assertNull(nextStarted());
    }

    @Test
    public void theAddressNeedsANameAMobileNumberAndAnAddress() {
        // The checks expect exactly 11 characters, all digits, with a leading 1, and null is
        // refused: 10 or 12 digits, a leading 2 or a letter all fail.
        assertTrue(MallEditAddressActivity.isMobile("13800000001"));
        assertFalse(MallEditAddressActivity.isMobile("1380000000"));
        assertFalse(MallEditAddressActivity.isMobile("138000000012"));
        assertFalse(MallEditAddressActivity.isMobile("23800000001"));
        assertFalse(MallEditAddressActivity.isMobile("1380000000a"));
        assertFalse(MallEditAddressActivity.isMobile(null));

        login("zhangsan", "Abc123!@");
        MallEditAddressActivity e = launch(MallEditAddressActivity.class, null);
        // With every field empty, the name is reported first.
        click(e.findViewById(R.id.tv_consign_save));
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) e.findViewById(R.id.et_consign_name)).setText("王芳");
        ((EditText) e.findViewById(R.id.et_consign_phone)).setText(" 13800000001 ");
        click(e.findViewById(R.id.tv_consign_save));
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());
        // No contact record is written while any check fails, and the screen stays open.
        assertNull(record("mallContacters", "userId", 1));

        // the order screen hands the saved address back in
        Intent again = new Intent(app, MallEditAddressActivity.class).putExtra("contacterName", "王芳")
                .putExtra("contacterTel", "13800000001").putExtra("contacterAddr", "杭州");
        MallEditAddressActivity shown = launch(MallEditAddressActivity.class, again);
        // The editor fills its fields from the extras it is started with.
        assertEquals("13800000001", text(shown, R.id.et_consign_phone));
    }
}
