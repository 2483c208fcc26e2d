/*
 * Walks the points mall from its screens against the backend replacement, reading results from
 * views, toasts, started intents and the backend's store. The tests cover the goods tabs and
 * paging, a goods detail with pictures, comments, following and adding to the cart, the cart's
 * amounts, its delete mode and conversion into an order, checkout with a new address, paying now
 * or later from the order detail, the list of the user's exchanges with receipt and comments, and
 * the followed goods. Each test logs in the seeded user with 800 credits and a cart of 1x1 and 5x2
 * (a cup at 300 and goods 5 at 200), and several build on the same order numbering, where the next
 * new order gets id 3.
 */
package com.weldano.sunmobile.mall;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.mall.frag.MallTabFragment;
import com.weldano.sunmobile.model.api.MallOrderDetailApiResponse;
import com.weldano.sunmobile.model.api.MallPayApiResponse;
import com.weldano.sunmobile.photopicker.PhotoPagerActivity;
import com.weldano.sunmobile.utils.widget.AmountView;
import com.weldano.sunmobile.utils.widget.MerchantWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points mall: each job from MallActivity's screens, against the backend replacement. */
public class MallTest extends MallTestCase {

    private static String started(Intent i) {
        // Returns the class name of the started screen; the intent must be non-null and have a
        // component.
        return i.getComponent().getClassName();
    }

    @Test
    public void tabsListTheGoodsOfEachTypeByPagesAndARowOpensItsDetail() {
        login("zhangsan", "Abc123!@");
        for (int id = 11; id <= 18; id++) {
            // Adds 8 goods of type 2 (ids 11 to 18) so the lists have more than one page.
            backend.store().table("mallGoods").add(JsonParser.parseString("{\"goodsId\":" + id + ",\"type\":2,"
                    + "\"goodsName\":\"卡券" + id + "\",\"goodsCredits\":10,\"goodsInventory\":5,\"goodsImg\":\"\",\"listImg\":\"\"}"));
        }
        MallActivity m = launch(MallActivity.class, null);
        assertEquals("积分商城", text(m, R.id.include_title_name));
        // Tab 0 shows every type, and its first page holds 10 rows.
        ListView all = waitForRows(tabList(m, 0), 10);
        View cup = row(all, 0);
        assertEquals("不锈钢保温杯", text(cup, R.id.tv_goods_name));
        assertEquals("300", text(cup, R.id.tv_goods_credits));
        assertEquals("可兑换", text(cup, R.id.tv_goods_change));
        // 1200 credits with 800 in hand; out of stock
        assertEquals("不可兑换", text(row(all, 1), R.id.tv_goods_change));
        assertEquals("不可兑换", text(row(all, 2), R.id.tv_goods_change));

        // pulling up loads the next page under the first
        ((MallTabFragment) tab(m, 0)).onLoadMore();
        // Loading more appends the rest below the first page: 13 rows in all, and the last one is
        // goods 18.
        waitForRows(all, 13);
        assertEquals("卡券18", text(row(all, 12), R.id.tv_goods_name));

        ListView things = waitForRows(tabList(m, 1), 3);
        assertEquals("笔记本文具套装", text(row(things, 2), R.id.tv_goods_name));
        // Tab 2 shows type 2 goods only, which include the 8 added above.
        ListView cards = waitForRows(tabList(m, 2), 10);

        // Row 1 of the card tab is goods 5, and the started intent carries its id.
        cards.performItemClick(row(cards, 1), 1, 0);
        Intent next = nextStarted();
        assertEquals(MallGoodsInfoActivity.class.getName(), started(next));
        assertEquals(5, next.getIntExtra("goodsId", 0));

        click(m.findViewById(R.id.include_title_iv));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.tv_popup_shopping));
        assertEquals(MallGoodsCartActivity.class.getName(), started(nextStarted()));
        // Choosing the cart entry in the title-bar popup both opens the cart and dismisses the
        // popup.
        assertFalse(menu.isShowing());
    }

    @Test
    public void detailShowsPicturesCreditsCommentsAndDetailsFollowsAndAddsToTheCart() {
        login("zhangsan", "Abc123!@");
        MallGoodsInfoActivity d = launch(MallGoodsInfoActivity.class,
                new Intent(app, MallGoodsInfoActivity.class).putExtra("goodsId", 1));
        waitFor(() -> text(d, R.id.tv_goods_name).length() > 0);
        assertEquals("不锈钢保温杯", text(d, R.id.tv_goods_name));
        assertEquals("300", text(d, R.id.tv_goods_credits));
        // The header counts all 3 comments, while the detail's list previews only 2 of them; the
        // full list screen below shows all 3.
        assertEquals("(3)", text(d, R.id.tv_comment_num));
        ListView comments = (ListView) d.findViewById(R.id.lv_goods_comment);
        assertEquals(2, comments.getAdapter().getCount());
        assertEquals("王五", text(row(comments, 0), R.id.tv_comment_name));
        MerchantWebView web = (MerchantWebView) d.findViewById(R.id.cwv_goods_info);
        // The goods description is loaded into the web view as HTML data, so the test checks the
        // last loadDataWithBaseURL content.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("保温12小时"));
        // the cart already holds 1 + 2 goods
        assertEquals("3", text(d, R.id.tv_goods_num));

        // two pictures; a tap previews them
        ViewPager pictures = (ViewPager) ((ViewGroup) d.findViewById(R.id.cb_goods_banner)).getChildAt(0);
        // The banner's first child is a ViewPager with one page per picture; tapping a page starts
        // the photo preview.
        assertEquals(2, pictures.getAdapter().getCount());
        pictures.getChildAt(0).performClick();
        Intent preview = nextStarted();
        assertEquals(PhotoPagerActivity.class.getName(), started(preview));

        click(d.findViewById(R.id.tv_goods_attention));
        waitFor(() -> "已关注".equals(text(d, R.id.tv_goods_attention)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Following adds a record to the store, taking it from the one seeded follow to 2.
        assertEquals(2, backend.store().table("mallAttentions").size());

        AmountView amount = (AmountView) d.findViewById(R.id.av_goods_num);
        click(amount.getChildAt(2));
        // One click on the increase control raises the amount from 1 to 2.
        assertEquals(2, amount.getGoodsAmount());
        click(d.findViewById(R.id.tv_goods_add));
        waitFor(() -> "5".equals(text(d, R.id.tv_goods_num)));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // Adding 2 cups to the 1 already in the cart makes 1x3, and the count goes from 3 to 5.
        assertEquals("1x3 5x2", cart(1));

        click(d.findViewById(R.id.tv_comment_more));
        Intent more = nextStarted();
        assertEquals(1, more.getIntExtra("goodsId", 0));
        MallCommentActivity all = launch(MallCommentActivity.class, more);
        ListView list = waitForRows(list(all), 3);
        assertEquals("保温效果很好，冬天带着正合适。", text(row(list, 2), R.id.tv_comment_content));
    }

    @Test
    public void cartChangesAmountsDeletesMarkedRowsAndConvertsIntoAnOrder() {
        login("zhangsan", "Abc123!@");
        MallGoodsCartActivity c = launch(MallGoodsCartActivity.class, null);
        ListView list = waitForRows(list(c), 2);
        assertEquals("可用积分：800", text(c, R.id.tv_cart_usable));
        // 1 x 300 + 2 x 200 = 700 credits, within the 800 available.
        assertEquals("合计：700积分", text(c, R.id.tv_cart_sum));

        // one more cup: 2 x 300 + 2 x 200 is more than the credits
        View cup = row(list, 0);
        click(((AmountView) cup.findViewById(R.id.av_goods_num)).getChildAt(2));
        // Raising the cup amount writes it to the backend cart at once, and the sum becomes 2 x
        // 300 + 2 x 200 = 1000.
        waitFor(() -> "合计：1000积分".equals(text(c, R.id.tv_cart_sum)));
        assertEquals("1x2 5x2", cart(1));
        click(c.findViewById(R.id.tv_cart_convert));
        waitFor(() -> "积分不足，无法兑换".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());

        // edit: mark the video cards, delete them after the confirmation
        click(c.findViewById(R.id.topbar_tv_right1));
        assertEquals("完成", text(c, R.id.topbar_tv_right1));
        click(row(list, 1).findViewById(R.id.iv_goods_choice));
        click(c.findViewById(R.id.tv_cart_convert));
        answerPopup(true);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("1x2", cart(1));
        click(c.findViewById(R.id.topbar_tv_right1));
        // Leaving edit mode restores the convert action; only 2 cups remain, so the sum is 2 x 300
        // = 600.
        assertEquals("合计：600积分", text(c, R.id.tv_cart_sum));

        click(c.findViewById(R.id.tv_cart_convert));
        Intent order = waitForStarted();
        assertEquals(MallSureOrderActivity.class.getName(), started(order));
        // The order screen receives the total, the selected goods ids as a comma-free string for
        // one goods, and a checkout object with no address on record (isContacters 0).
        assertEquals(600, order.getIntExtra("totalCredits", 0));
        assertEquals("1", order.getStringExtra("goodsIds"));
        MallOrderDetailApiResponse checkout = (MallOrderDetailApiResponse) order.getSerializableExtra("MallContactApiResponse");
        assertEquals(0, checkout.getIsContacters());
        assertEquals(2, checkout.getGoods().get(0).getGoodsNumber());
    }

    @Test
    public void checkoutAsksForTheAddressSubmitsAndExchangesWithCredits() {
        login("zhangsan", "Abc123!@");
        MallGoodsCartActivity c = launch(MallGoodsCartActivity.class, null);
        waitForRows(list(c), 2);
        click(c.findViewById(R.id.tv_cart_convert));
        // The order screen is driven through an ActivityController so its lifecycle can be stepped
        // by hand while the address editor, which it opens itself, is in front.
        ActivityController<MallSureOrderActivity> sure = Robolectric.buildActivity(MallSureOrderActivity.class, waitForStarted()).setup();
        MallSureOrderActivity s = sure.get();

        // no address yet: the editor opens first
        Intent edit = nextStarted();
        assertEquals(MallEditAddressActivity.class.getName(), started(edit));
        sure.pause().stop();
        MallEditAddressActivity e = launch(MallEditAddressActivity.class, edit);
        ((EditText) e.findViewById(R.id.et_consign_name)).setText("王芳");
        ((EditText) e.findViewById(R.id.et_consign_phone)).setText("1380000000");
        ((EditText) e.findViewById(R.id.et_consign_address)).setText("杭州市西湖区文三路1号");
        click(e.findViewById(R.id.tv_consign_save));
        // A 10-digit number is refused, and the screen stays open.
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) e.findViewById(R.id.et_consign_phone)).setText("13800000001");
        click(e.findViewById(R.id.tv_consign_save));
        waitFor(e::isFinishing);
        assertEquals(MallSureOrderActivity.RESULT_CODE, shadowOf(e).getResultCode());
        // Saving writes the contact to the store and returns RESULT_CODE to the order screen.
        assertEquals("13800000001", record("mallContacters", "userId", 1).get("contacterTel").getAsString());
        // back on this screen: it restarts before the result arrives
        sure.restart();
        // The order screen is restarted before the editor's result is delivered and resumed after
        // it, which is the order Android uses when returning to a screen.
        shadowOf(s).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        sure.resume();
        assertFalse(s.isFinishing());

        ListView goods = list(s);
        View header = goods.getAdapter().getView(0, null, goods);
        assertEquals("收货人：王芳", text(header, R.id.tv_consign_name));
        assertEquals("收货地址：杭州市西湖区文三路1号", text(header, R.id.tv_goods_address));
        // Adapter item 0 is the address header, so the count less one is the 2 goods rows.
        assertEquals(2, goods.getAdapter().getCount() - 1);
        assertEquals("700", text(s, R.id.tv_cart_total));

        click(s.findViewById(R.id.tv_cart_convert));
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        assertEquals("订单已提交", ShadowToast.getTextOfLatestToast());
        // Submitting clears the cart in the store and finishes the cart screen behind the order
        // screen, and the new order 3 is stored as pending (status 0).
        assertTrue(c.isFinishing());
        assertEquals("", cart(1));
        JsonObject order = record("mallOrders", "orderId", 3);
        // order is the stored record itself, not a snapshot, because the same object is read again
        // after paying and shows status 1.
        assertEquals(0, order.get("status").getAsInt());

        // exchange now: the credits pay for it
        answerPopup(true);
        Intent done = waitForStarted();
        assertEquals(MallPaySuccessActivity.class.getName(), started(done));
        assertEquals(1, order.get("status").getAsInt());
        // Paying 700 out of 800 credits leaves 100, and stock drops by the exchanged amounts for
        // goods 1 and 5.
        assertEquals(100, credits(1));
        assertEquals(9, record("mallGoods", "goodsId", 1).get("goodsInventory").getAsInt());
        assertEquals(48, record("mallGoods", "goodsId", 5).get("goodsInventory").getAsInt());

        MallPaySuccessActivity p = launch(MallPaySuccessActivity.class, done);
        ListView recommended = list(p);
        assertEquals("订单" + order.get("orderCode").getAsString() + "兑换成功，为您推荐以下商品",
                text(recommended.getAdapter().getView(0, null, recommended), R.id.tv_pay_desc));
        // The list's first item is the header with the order code, followed by 2 recommended
        // goods.
        assertEquals(2, recommended.getAdapter().getCount() - 1);
        assertEquals("蓝牙耳机", text(row(recommended, 0), R.id.tv_goods_name));
        // Row 1 is clicked at position 2 because position 0 is the header, and it opens goods 4.
        recommended.performItemClick(row(recommended, 1), 2, 0);
        assertEquals(4, nextStarted().getIntExtra("goodsId", 0));
    }

    @Test
    public void myExchangesListOrdersByStateConfirmReceiptAndComment() {
        login("zhangsan", "Abc123!@");
        MallGiftActivity g = launch(MallGiftActivity.class, null);
        ListView all = waitForRows(tabList(g, 0), 2);
        // newest first: the two-goods order shows its pictures, the other its goods and state
        assertEquals(1, all.getAdapter().getItemViewType(0));
        View single = row(all, 1);
        assertEquals("视频会员月卡", text(single, R.id.tv_goods_name));
        assertEquals("X1", text(single, R.id.tv_goods_num));
        assertEquals("待收货", text(single, R.id.tv_goods_state));
        // Tab 2 lists the orders waiting for receipt and tab 3 those waiting for comments, one
        // each.
        ListView toReceive = waitForRows(tabList(g, 2), 1);
        waitForRows(tabList(g, 3), 1);

        toReceive.performItemClick(row(toReceive, 0), 0, 0);
        Intent open = nextStarted();
        assertEquals(1, open.getIntExtra("orderId", 0));
        MallOrderDetailActivity d = launch(MallOrderDetailActivity.class, open);
        waitFor(() -> "确认收货".equals(text(d, R.id.tv_immediately_change)));
        ListView lines = list(d);
        View header = lines.getAdapter().getView(0, null, lines);
        assertEquals("订单编号：DH202405060001", text(header, R.id.tv_order_num));
        assertEquals("13800000001", text(header, R.id.tv_consign_phone));
        // Once an order is paid, its detail no longer offers cancelling.
        assertEquals(View.GONE, d.findViewById(R.id.tv_cancel_order).getVisibility());

        click(d.findViewById(R.id.tv_immediately_change));
        waitFor(d::isFinishing);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        // Confirming receipt sets status 2, and the open list row switches to 待评价.
        assertEquals(2, record("mallOrders", "orderId", 1).get("status").getAsInt());
        assertEquals("待评价", text(row(all, 1), R.id.tv_goods_state));

        // a received single-goods order opens its comment screen
        all.performItemClick(row(all, 1), 1, 0);
        Intent comment = nextStarted();
        assertEquals(MallGoodsCommentActivity.class.getName(), started(comment));
        MallGoodsCommentActivity m = launch(MallGoodsCommentActivity.class, comment);
        assertEquals("视频会员月卡", text(m, R.id.tv_goods_name));
        ((EditText) m.findViewById(R.id.et_comment_content)).setText("画质清晰，很好用");
        // Marking the comment anonymous makes the stored reviewer the anonymous label.
        click(m.findViewById(R.id.tv_anonymity_submit));
        click(m.findViewById(R.id.tv_cart_convert));
        waitFor(m::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The comment sets the order to 4 and adds a comment record for goods 5 with the text and
        // the anonymous reviewer.
        assertEquals(4, record("mallOrders", "orderId", 1).get("status").getAsInt());
        JsonObject saved = record("mallComments", "goodsId", 5);
        assertEquals("画质清晰，很好用", saved.get("content").getAsString());
        assertEquals("匿名用户", saved.get("reviewers").getAsString());
        assertEquals("已评价", text(row(all, 1), R.id.tv_goods_state));
    }

    /** Submits the cart's selected goods from the order screen, with an address on record. */
    private MallSureOrderActivity submitCart() {
        // Storing a contact first lets the order screen show the address at once, with no editor
        // opened; the helper returns once the pay-now popup is up.
        backend.store().table("mallContacters").add(JsonParser.parseString("{\"userId\":1,\"contacterId\":1,"
                + "\"contacterName\":\"王芳\",\"contacterTel\":\"13800000001\",\"contacterAdrr\":\"杭州\"}"));
        MallGoodsCartActivity c = launch(MallGoodsCartActivity.class, null);
        waitForRows(list(c), 2);
        click(c.findViewById(R.id.tv_cart_convert));
        MallSureOrderActivity s = launch(MallSureOrderActivity.class, waitForStarted());
        assertEquals("收货人：王芳", text(list(s).getAdapter().getView(0, null, list(s)), R.id.tv_consign_name));
        click(s.findViewById(R.id.tv_cart_convert));
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        return s;
    }

    @Test
    public void anOrderLeftForLaterIsExchangedFromItsDetail() {
        login("zhangsan", "Abc123!@");
        MallSureOrderActivity s = submitCart();
        // answerPopup(false) leaves the order unpaid: the order 3 detail opens, the order screen
        // finishes and the user still has 800 credits.
        answerPopup(false);
        Intent later = nextStarted();
        assertEquals(MallOrderDetailActivity.class.getName(), started(later));
        assertEquals(3, later.getIntExtra("orderId", 0));
        assertTrue(s.isFinishing());
        assertEquals(800, credits(1));

        MallOrderDetailActivity d = launch(MallOrderDetailActivity.class, later);
        waitFor(() -> "立即兑换".equals(text(d, R.id.tv_immediately_change)));
        // A pending order shows both the exchange and the cancel actions.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_cancel_order).getVisibility());
        ListView lines = list(d);
        assertEquals("X2", text(row(lines, 1), R.id.tv_goods_num));
        // The last adapter item is the footer with the order total of 700.
        View footer = lines.getAdapter().getView(lines.getAdapter().getCount() - 1, null, lines);
        assertEquals("700", text(footer, R.id.tv_goods_sum));

        click(d.findViewById(R.id.tv_immediately_change));
        answerPopup(true);
        Intent done = waitForStarted();
        assertEquals(MallPaySuccessActivity.class.getName(), started(done));
        MallPayApiResponse paid = (MallPayApiResponse) done.getSerializableExtra("MallPayApiResponse");
        // The pay-success screen gets the paid order's code in a MallPayApiResponse extra; the
        // order becomes status 1, the user has 800 - 700 = 100 credits left and the detail
        // finishes.
        assertEquals(record("mallOrders", "orderId", 3).get("orderCode").getAsString(), paid.getOrderCode());
        assertEquals(1, record("mallOrders", "orderId", 3).get("status").getAsInt());
        assertEquals(100, credits(1));
        assertTrue(d.isFinishing());
    }

    @Test
    public void followedGoodsAreListedAndOpenTheirDetail() {
        login("zhangsan", "Abc123!@");
        MallAttentionActivity a = launch(MallAttentionActivity.class, null);
        // The seeded user follows one goods, goods 4, at 500 credits, and its row opens that
        // goods' detail.
        ListView list = waitForRows(list(a), 1);
        assertEquals("话费充值卡50元", text(row(list, 0), R.id.tv_goods_name));
        assertEquals("500", text(row(list, 0), R.id.tv_goods_credits));
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(4, nextStarted().getIntExtra("goodsId", 0));
    }}
