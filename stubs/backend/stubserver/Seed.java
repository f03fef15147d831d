/*
 * Seed data of the stand-in restaurant backend (see Backend.java), plus the row builders the
 * endpoints reuse (orders, invoices, offers, notifications, messages). Ids are fixed so tests can
 * rely on them; dates are relative to the start time.
 */
package stubserver;

import static stubserver.Api.i;
import static stubserver.Api.row;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {
    private Seed() {
    }

    // Constant ids (TConstant.pk_i_id): the app looks delivery methods up by these.
    static final int CURRENCY = 1;
    static final int CAR = 11, PLACE = 12, DELIVERY = 13, LOGISTIC = 14;
    static final int CASH = 21, CARD = 22, APPLE_PAY = 23;

    static void fill(Backend b) {
        constants(b);
        diets(b);
        restaurant(b);
        categoriesAndMeals(b);
        customers(b);
        orders(b);
        complaints(b);
        messages(b);
    }

    // ------------------------------------------------------------------ reference data

    private static void constants(Backend b) {
        constant(b, CURRENCY, "CURRENCY", 0, "ر.س", "SAR");
        // DELIVERY_METHOD: i_original_id is the kind (1 car, 2 pick-up, 3 delivery, 4 logistics).
        constant(b, CAR, "DELIVERY_METHOD", 1, "استلام في السيارة", "Car pick-up");
        constant(b, PLACE, "DELIVERY_METHOD", 2, "استلام من المطعم", "Pick-up at the restaurant");
        constant(b, DELIVERY, "DELIVERY_METHOD", 3, "توصيل المطعم", "Restaurant delivery");
        constant(b, LOGISTIC, "DELIVERY_METHOD", 4, "شركة توصيل", "Delivery company");
        constant(b, CASH, "PAYMENT_METHOD", 1, "نقدا", "Cash");
        constant(b, CARD, "PAYMENT_METHOD", 2, "بطاقة مدى", "Debit card");
        constant(b, APPLE_PAY, "PAYMENT_METHOD", 3, "آبل باي", "Apple Pay");
        constant(b, 31, "NAME", 0, "طلب مسبق", "Pre-order");
        constant(b, 32, "EMAIL", 0, "support@example.com", "support@example.com");
        constant(b, 33, "PHONE", 0, "+966110000000", "+966110000000");
        constant(b, 34, "WHATSAPP", 0, "+966500000000", "+966500000000");
        constant(b, 35, "ABOUT_APP", 0, "تطبيق لإدارة الطلبات المسبقة للمطاعم", "An app for restaurants to manage pre-orders");
        constant(b, 36, "PRIVACY_POLICY", 0, "نحفظ بياناتك لتنفيذ الطلبات فقط", "We keep your data only to fulfil orders");
        constant(b, 37, "LATITUDE", 0, "24.7136", "24.7136");
        constant(b, 38, "LONGITUDE", 0, "46.6753", "46.6753");
    }

    private static void constant(Backend b, int id, String key, int original, String ar, String en) {
        // s_value is the Arabic label for TPayment, s_value_ar/_en the labels for TConstant.
        b.constants.add(row("pk_i_id", id, "s_key", key, "i_original_id", original, "fk_i_parent_id", 0,
                "s_value", ar, "s_value_ar", ar, "s_value_en", en, "s_image", null,
                "s_extra_1", null, "s_extra_2", null, "s_extra_3", null, "b_enabled", true,
                "dt_seen_date", null, "dt_created_date", Backend.ago(60 * 24 * 90),
                "dt_modified_date", Backend.ago(60 * 24 * 90), "dt_deleted_date", null));
    }

    private static void diets(Backend b) {
        String[][] d = {{"نباتي صرف", "Vegan"}, {"نباتي", "Vegetarian"}, {"خالي من الجلوتين", "Gluten free"}, {"كيتو", "Keto"}};
        for (String[] x : d)
            b.diets.add(row("pk_i_id", b.nextId("diets"), "s_name_ar", x[0], "s_name_en", x[1],
                    "dt_created_date", Backend.ago(60 * 24 * 90), "dt_modified_date", Backend.ago(60 * 24 * 90),
                    "dt_deleted_date", null));
    }

    private static void restaurant(Backend b) {
        Map<String, Object> r = b.restaurant;
        r.put("pk_i_id", Backend.RESTAURANT_ID);
        r.put("s_email", Backend.EMAIL);
        r.put("_password", Backend.PASSWORD);
        r.put("s_username", "olive.courtyard");
        r.put("s_name", "Olive Courtyard");
        r.put("s_owner_name", "Huda Salem");
        r.put("s_phone", "+966500000007");
        r.put("s_description", "Grills, wraps and salads");
        r.put("s_address", "Olaya St, Riyadh");
        r.put("s_address_description", "Next to the pharmacy, ground floor");
        r.put("s_logo", b.fileUrl("logo.png"));
        r.put("s_cover_image", b.fileUrl("cover.png"));
        r.put("d_latitude", 24.7136);
        r.put("d_longitude", 46.6753);
        r.put("d_range", 12.0);
        r.put("d_minimum_order_price", 25.0);
        r.put("d_delivery_price", 10.0);
        r.put("d_car_delivery_price", 5.0);
        r.put("i_delivery_minutes_from", 20);
        r.put("i_delivery_minutes_to", 40);
        r.put("t_open_at", "09:00:00");
        r.put("t_close_at", "23:30:00");
        r.put("i_status", 1);
        r.put("s_status", "Open");
        r.put("b_enabled", true);
        r.put("i_delivery_ids", CAR + "," + PLACE + "," + DELIVERY);
        r.put("_payment_ids", new ArrayList<>(List.of(CASH, CARD)));
        r.put("d_final_rate", 4.6);
        r.put("d_profit_rate", 0.0);
        r.put("d_total_merits", 1250.5);
        r.put("d_total_profits", 11254.5);
        r.put("d_application_rate", 10.0);
        r.put("s_car_model", null);
        r.put("s_car_number", null);
        r.put("s_car_color", null);
        r.put("dt_created_date", Backend.ago(60 * 24 * 120));
        r.put("dt_modified_date", Backend.ago(60 * 24 * 3));
        r.put("dt_deleted_date", null);
    }

    // ------------------------------------------------------------------ menu

    private static void categoriesAndMeals(Backend b) {
        // id, ar, en, enabled: 1 Grills, 2 Sandwiches, 3 Salads, 4 Drinks (disabled), 5 Desserts (no meals)
        String[][] c = {{"مشويات", "Grills"}, {"سندويتشات", "Sandwiches"}, {"سلطات", "Salads"},
                {"مشروبات", "Drinks"}, {"حلويات", "Desserts"}};
        for (String[] x : c) {
            int id = b.nextId("categories");
            b.categories.add(row("pk_i_id", id, "s_name_ar", x[0], "s_name_en", x[1], "b_enabled", id != 4,
                    "i_sort", id, "dt_created_date", Backend.ago(60 * 24 * 60), "dt_modified_date",
                    Backend.ago(60 * 24 * 60), "dt_deleted_date", null));
        }
        Map<String, Object> m;
        m = meal(b, "مشاوي مشكلة", "Mixed grill", "لحم ودجاج وكفتة على الفحم", "Lamb, chicken and kofta on charcoal",
                65, 950, List.of(1), List.of());
        ingredients(b, m, "بصل", "Onion", "ثوم", "Garlic sauce");
        group(b, m, "groups", "additions", "إضافات", "Extras", "رز إضافي", "Extra rice", 5, "حمص", "Hummus", 7);
        group(b, m, "options_groups", "options", "الحجم", "Size", "عادي", "Regular", 0, "كبير", "Large", 15);
        offer(b, m, 55.0, LocalDate.now(ZoneOffset.UTC).minusDays(1), LocalDate.now(ZoneOffset.UTC).plusDays(7), null);

        m = meal(b, "شاورما دجاج", "Chicken shawarma", "شاورما دجاج مع مخلل", "Chicken shawarma with pickles",
                18, 520, List.of(2), List.of());
        ingredients(b, m, "مخلل", "Pickles", "ثوم", "Garlic");
        group(b, m, "groups", "additions", "إضافات", "Extras", "جبن", "Cheese", 3, "بطاطس", "Fries", 5);
        group(b, m, "options_groups", "options", "الخبز", "Bread", "صاج", "Saj", 0, "صامولي", "Samoon", 1);

        m = meal(b, "فلافل", "Falafel wrap", "فلافل مع طحينة", "Falafel with tahini", 12, 430, List.of(2), List.of(1, 2));
        ingredients(b, m, "طماطم", "Tomato");

        m = meal(b, "سلطة يونانية", "Greek salad", "خضار وجبن فيتا وزيتون", "Vegetables, feta and olives",
                22, 280, List.of(3), List.of(2, 3));
        ingredients(b, m, "زيتون", "Olives", "جبن فيتا", "Feta");

        meal(b, "تبولة", "Tabbouleh", "بقدونس وبرغل وليمون", "Parsley, bulgur and lemon", 15, 180, List.of(3), List.of(1, 2));

        m = meal(b, "عصير برتقال", "Orange juice", "برتقال طازج", "Freshly squeezed oranges", 10, 120, List.of(4), List.of(1, 2, 3));
        group(b, m, "options_groups", "options", "الحجم", "Size", "صغير", "Small", 0, "كبير", "Large", 4);

        m = meal(b, "ليمون بالنعناع", "Lemon mint", "ليمون ونعناع", "Lemon and mint", 9, 90, List.of(4), List.of(1));
        m.put("b_enabled", false);

        m = meal(b, "برجر لحم", "Beef burger", "برجر لحم مع جبن", "Beef burger with cheese", 30, 780, List.of(1, 2), List.of());
        m.put("b_approved", false);
    }

    private static Map<String, Object> meal(Backend b, String ar, String en, String descAr, String descEn,
                                            double price, int calories, List<Integer> cats, List<Integer> diets) {
        int id = b.nextId("meals");
        Map<String, Object> m = row("pk_i_id", id, "s_name_ar", ar, "s_name_en", en, "s_description_ar", descAr,
                "s_description_en", descEn, "d_price", price, "i_calories_num", calories,
                "s_restaurant", b.restaurant.get("s_name"), "s_image", b.fileUrl("meal-" + id + ".png"),
                "s_offer_image", null, "b_enabled", true, "b_approved", true, "has_offer", false,
                "_category_ids", new ArrayList<>(cats), "_diet_ids", new ArrayList<>(diets),
                "ingredients", new ArrayList<>(), "groups", new ArrayList<>(), "options_groups", new ArrayList<>(),
                "dt_created_date", Backend.ago(60 * 24 * (40 - id)), "dt_modified_date", Backend.ago(60 * 24 * 2),
                "dt_deleted_date", null);
        b.meals.add(m);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static void ingredients(Backend b, Map<String, Object> meal, String... arEn) {
        for (int k = 0; k < arEn.length; k += 2)
            ((List<Object>) meal.get("ingredients")).add(row("pk_i_id", (long) b.nextId("ingredients"),
                    "s_name_ar", arEn[k], "s_name_en", arEn[k + 1], "i_items_count", 0, "b_enabled", true,
                    "dt_created_date", meal.get("dt_created_date"), "dt_modified_date", meal.get("dt_created_date")));
    }

    /** A group ("groups"/"additions" or "options_groups"/"options") with items: ar, en, price, ... */
    @SuppressWarnings("unchecked")
    private static void group(Backend b, Map<String, Object> meal, String groupsKey, String itemsKey,
                              String ar, String en, Object... items) {
        int gid = b.nextId(groupsKey);
        List<Object> list = new ArrayList<>();
        for (int k = 0; k < items.length; k += 3)
            list.add(row("pk_i_id", b.nextId(itemsKey), "fk_i_group_id", gid, "s_name_ar", items[k],
                    "s_name_en", items[k + 1], "d_price", ((Number) items[k + 2]).doubleValue(), "s_group", en,
                    "b_enabled", true, "dt_created_date", meal.get("dt_created_date"),
                    "dt_modified_date", meal.get("dt_created_date")));
        ((List<Object>) meal.get(groupsKey)).add(row("pk_i_id", gid, "fk_i_meal_id", meal.get("pk_i_id"),
                "s_name_ar", ar, "s_name_en", en, "s_meal", meal.get("s_name_en"), "b_enabled", true,
                itemsKey, list, "dt_created_date", meal.get("dt_created_date"),
                "dt_modified_date", meal.get("dt_created_date")));
    }

    /** Puts an offer on the meal (TOffer: dt_from_date / dt_to_date as yyyy-MM-dd). */
    static Map<String, Object> offer(Backend b, Map<String, Object> meal, double newPrice, LocalDate from,
                                     LocalDate to, Integer keepId) {
        double old = ((Number) meal.get("d_price")).doubleValue();
        Map<String, Object> o = row("pk_i_id", keepId != null ? keepId : b.nextId("offers"),
                "fk_i_meal_id", meal.get("pk_i_id"), "s_meal", meal.get("s_name_en"), "s_name_en", meal.get("s_name_en"),
                "d_old_price", old, "d_new_price", newPrice,
                "d_discount_rate", Math.round((old - newPrice) * 1000 / old) / 10.0, "b_enabled", true,
                "dt_from_date", from.toString(), "dt_to_date", to.toString(), "s_image", meal.get("s_offer_image"),
                "dt_created_date", Backend.now(), "dt_modified_date", Backend.now(), "dt_deleted_date", null);
        meal.put("offer", o);
        meal.put("has_offer", true);
        return o;
    }

    // ------------------------------------------------------------------ customers and orders

    private static void customers(Backend b) {
        String[][] c = {{"Sara Ahmed", "+966500000101", "Toyota Camry", "White", "ABC 1234", "King Fahd Rd, Riyadh", "24.7000", "46.6800"},
                {"Omar Khalid", "+966500000102", "Hyundai Elantra", "Grey", "KSA 5521", "Tahlia St, Riyadh", "24.6950", "46.6850"},
                {"Lina Yousef", "+966500000103", "Kia Sportage", "Blue", "RUH 7788", "Exit 5, Al Nakheel, Riyadh", "24.7450", "46.6550"},
                {"Faisal Nasser", "+966500000104", "Nissan Patrol", "Black", "NJD 9090", "Al Malqa, Riyadh", "24.8050", "46.6200"}};
        for (String[] x : c) {
            int id = 100 + b.nextId("customers");
            List<Object> cars = new ArrayList<>(List.of(row("pk_i_id", 300 + id - 100, "s_car_model", x[2],
                    "s_car_color", x[3], "s_car_number", x[4], "s_image", null,
                    "dt_created_date", Backend.ago(60 * 24 * 30), "dt_modified_date", Backend.ago(60 * 24 * 30))));
            Map<String, Object> address = row("pk_i_id", 400 + id - 100, "fk_i_type_id", 1, "s_type_name_en", "Home",
                    "s_type_name_ar", "المنزل", "s_address", x[5], "d_latitude", Double.parseDouble(x[6]),
                    "d_longitude", Double.parseDouble(x[7]), "b_enabled", true,
                    "dt_created_date", Backend.ago(60 * 24 * 30), "dt_modified_date", Backend.ago(60 * 24 * 30));
            b.customers.add(row("pk_i_id", id, "s_name", x[0], "s_phone", x[1],
                    "s_email", x[0].toLowerCase().replace(' ', '.') + "@example.com", "b_enabled", true,
                    "cars", cars, "_address", address));
        }
    }

    private static void orders(Backend b) {
        int[] methods = {DELIVERY, CAR, PLACE, LOGISTIC};
        // 1..23 PENDING: more than one page of 20 (newest first: 23 .. 4, then 3 .. 1).
        for (int k = 1; k <= 23; k++)
            order(b, 101 + k % 4, methods[k % 4], "PENDING", Backend.ago(5L * (24 - k)), 1 + k % 8, 1 + (k + 3) % 8);
        order(b, 101, DELIVERY, "IN_PROGRESS", Backend.ago(150), 1, 4);             // 24 restaurant delivers
        order(b, 102, LOGISTIC, "IN_PROGRESS", Backend.ago(160), 2);                // 25 delivery company
        order(b, 103, PLACE, "DONE", Backend.ago(170), 3, 6);                       // 26 -> DELIVERED
        Map<String, Object> waiting = order(b, 104, LOGISTIC, "DONE", Backend.ago(180), 2, 6); // 27 driver not yet
        waiting.put("e_delivery_status", "pending");
        waiting.put("s_delivery_status", "Waiting for a driver to accept");
        order(b, 101, LOGISTIC, "DONE", Backend.ago(190), 1);                       // 28 -> IN_DELIVERY
        b.driverAccepts(28);
        for (int k = 0; k < 2; k++) {                                               // 29, 30
            Map<String, Object> o = order(b, 102 + k, LOGISTIC, "IN_DELIVERY", Backend.ago(200 + 10L * k), 2 + k, 5);
            b.driverAccepts(i(o.get("pk_i_id")));
            o.put("dt_modified_date", o.get("dt_created_date"));
            o.put("e_delivery_status", "ordertaken");
            o.put("s_delivery_status", "The driver is on the way");
        }
        int[] done = {CAR, DELIVERY, PLACE};
        for (int k = 0; k < 3; k++) {                                               // 31..33 with invoices
            String at = Backend.ago(60L * 24 * (3 - k));
            Map<String, Object> o = order(b, 101 + k, done[k], "DELIVERED", at, 1 + k, 4 + k);
            invoice(b, o, at);
        }
        order(b, 104, DELIVERY, "CANCELLED", Backend.ago(60 * 30), 8);               // 34
        order(b, 101, LOGISTIC, "CANCELLED", Backend.ago(60 * 50), 3);               // 35
        Map<String, Object> cancelled = Backend.byId(b.orders, 35);
        cancelled.put("e_delivery_status", "ordercancelled");

        // Notifications: one NEW_ORDER per pending order (the newest five unseen), one
        // ORDER_STATUS and one from the control panel (unseen): 25 rows, 6 unseen.
        for (int k = 1; k <= 23; k++) {
            Map<String, Object> o = Backend.byId(b.orders, k);
            String at = (String) o.get("dt_created_date");
            notification(b, 1, k, "New order", "Order #" + o.get("s_order_number") + " is waiting for you",
                    k >= 19 ? null : at, at);
        }
        notification(b, 2, 29, "Order on its way", "The driver picked up order #" + Backend.byId(b.orders, 29).get("s_order_number"),
                Backend.ago(190), Backend.ago(195));
        notification(b, 3, 0, "Menu approved", "Your menu changes were approved", null, Backend.ago(60 * 24));
    }

    /** A customer's order with one line per meal (quantities, chosen extras, removed components). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> order(Backend b, int customerId, int methodId, String status, String created, int... mealIds) {
        int id = b.nextId("orders");
        Map<String, Object> customer = Backend.byId(b.customers, customerId);
        Map<String, Object> method = Backend.byId(b.constants, methodId);
        int kind = i(method.get("i_original_id"));
        boolean provider = kind == 4;
        List<Object> details = new ArrayList<>();
        double total = 0;
        int quantity = 0;
        for (int n = 0; n < mealIds.length; n++) {
            Map<String, Object> meal = Backend.byId(b.meals, mealIds[n]);
            int qty = 1 + (id + n) % 2;
            Map<String, Object> offer = (Map<String, Object>) meal.get("offer");
            double unit = offer != null ? ((Number) offer.get("d_new_price")).doubleValue() : ((Number) meal.get("d_price")).doubleValue();
            double extras = 0;
            List<Object> groups = new ArrayList<>(), optionGroups = new ArrayList<>(), without = new ArrayList<>();
            for (Object g : (List<Object>) meal.get("groups")) {
                Map<String, Object> group = new LinkedHashMap<>((Map<String, Object>) g);
                List<Object> items = (List<Object>) group.get("additions");
                group.put("additions", new ArrayList<>(items.subList(0, 1)));
                extras += ((Number) ((Map<String, Object>) items.get(0)).get("d_price")).doubleValue();
                groups.add(group);
            }
            for (Object g : (List<Object>) meal.get("options_groups")) {
                Map<String, Object> group = new LinkedHashMap<>((Map<String, Object>) g);
                List<Object> items = (List<Object>) group.get("options");
                Object chosen = items.get((id + n) % items.size());
                group.put("options", new ArrayList<>(List.of(chosen)));
                extras += ((Number) ((Map<String, Object>) chosen).get("d_price")).doubleValue();
                optionGroups.add(group);
            }
            List<Object> ingredients = (List<Object>) meal.get("ingredients");
            if (!ingredients.isEmpty() && id % 3 == 0) without.add(ingredients.get(0));
            double line = (unit + extras) * qty;
            total += line;
            quantity += qty;
            details.add(row("pk_i_id", id * 10 + n, "fk_i_meal_id", meal.get("pk_i_id"), "fk_i_user_id", customerId,
                    "s_meal_name_ar", meal.get("s_name_ar"), "s_meal_name_en", meal.get("s_name_en"),
                    "i_quantity", qty, "d_unit_price", unit, "d_total_price", line, "has_offer", offer != null,
                    "s_user", customer.get("s_name"), "s_restaurant", b.restaurant.get("s_name"),
                    "s_payment_way", id % 2 == 0 ? "Cash" : "Debit card", "b_enabled", true,
                    "ingredients", without, "groups", groups, "options_groups", optionGroups,
                    "dt_created_date", created, "dt_modified_date", created, "dt_deleted_date", null));
        }
        Map<String, Object> address = (Map<String, Object>) customer.get("_address");
        double fees = kind == 1 ? 5 : kind == 3 ? 10 : kind == 4 ? 12 : 0;
        Map<String, Object> user = Api.pub(customer);
        Map<String, Object> o = row("pk_i_id", id, "s_order_number", String.valueOf(1000 + id),
                "fk_i_user_id", customerId, "s_user", customer.get("s_name"),
                "fk_i_restaurant_id", Backend.RESTAURANT_ID, "s_restaurant", b.restaurant.get("s_name"),
                "s_payment_way", id % 2 == 0 ? "Cash" : "Debit card", "e_status", status,
                "b_provider_delivery", provider, "e_delivery_status", provider ? "pending" : null,
                "s_delivery_status", provider ? "Waiting for a driver to accept" : null,
                "i_delivery_order_id", provider ? 900000L + id : 0L,
                "s_delivery_driver_name", null, "s_delivery_driver_phone", null,
                "fk_i_delivery_method_id", methodId, "s_delivery_method_ar", method.get("s_value_ar"),
                "s_delivery_method_en", method.get("s_value_en"),
                "fk_i_car_id", kind == 1 ? ((Map<String, Object>) ((List<Object>) customer.get("cars")).get(0)).get("pk_i_id") : 0,
                "i_total_quantity", quantity, "d_total_price", total, "d_total_price_after_discount", total,
                "d_delivery_fees", fees, "d_delivery_price", fees,
                "d_user_latitude", address.get("d_latitude"), "d_user_longitude", address.get("d_longitude"),
                "b_enabled", true, "user", user, "user_address", kind >= 3 ? address : null, "details", details,
                "dt_created_date", created, "dt_modified_date", created, "dt_deleted_date", null);
        if (provider && status.equals("DELIVERED")) o.put("e_delivery_status", "orderdelivered");
        b.orders.add(o);
        return o;
    }

    /** The bill of a delivered order (the app needs the nested order). */
    static Map<String, Object> invoice(Backend b, Map<String, Object> order, String created) {
        double price = ((Number) order.get("d_total_price")).doubleValue();
        double fees = ((Number) order.get("d_delivery_fees")).doubleValue();
        int id = b.nextId("invoices");
        Map<String, Object> inv = row("pk_i_id", id, "s_invoice_number", "INV-" + (5000 + id),
                "fk_i_restaurant_id", Backend.RESTAURANT_ID, "s_restaurant", b.restaurant.get("s_name"),
                "_order_id", order.get("pk_i_id"), "d_total_price", price + fees,
                "d_total_price_after_discount", price + fees, "d_delivery_fees", fees, "d_paid_amount", price + fees,
                "d_remain_amount", 0.0, "d_current_application_rate", b.restaurant.get("d_application_rate"),
                "b_enabled", true, "dt_created_date", created, "dt_modified_date", created, "dt_deleted_date", null);
        b.invoices.add(inv);
        return inv;
    }

    static Map<String, Object> notification(Backend b, int action, int dataId, String title, String text,
                                            String seen, String created) {
        Map<String, Object> n = row("pk_i_id", b.nextId("notifications"), "fk_i_sender_id", 0, "fk_i_template_id", action,
                "i_action", action, "i_data_type", dataId == 0 ? 0 : 1, "fk_i_data_id", dataId, "s_title", title,
                "s_message", text, "s_sender_name", "Pre-order", "s_sender_image", null, "b_enabled", true,
                "dt_seen_date", seen, "dt_created_date", created, "dt_modified_date", created, "dt_deleted_date", null);
        b.notifications.add(n);
        return n;
    }

    // ------------------------------------------------------------------ complaints and contact

    private static void complaints(Backend b) {
        String[][] c = {{"101", "Late order", "The order arrived 30 minutes late", "1", "تأخير", "Delay", "1002"},
                {"102", "Cold food", "The grill was cold", "2", "جودة", "Quality", "1031"},
                {"103", "Missing item", "The juice was missing from my order", "3", "نقص", "Missing item", "1032"},
                {"104", "Rude staff", "The cashier was rude at pick-up", "4", "خدمة", "Service", "1033"}};
        int k = 0;
        for (String[] x : c) {
            Map<String, Object> user = Backend.byId(b.customers, Integer.parseInt(x[0]));
            String at = Backend.ago(60L * 24 * (k + 1) + 17L * k);
            b.complaints.add(row("pk_i_id", b.nextId("complaints"), "fk_i_user_id", x[0], "s_user_name", user.get("s_name"),
                    "s_user_phone", k == 3 ? null : user.get("s_phone"), "s_user_image", b.fileUrl("user-" + x[0] + ".png"),
                    "s_title", x[1], "s_description", x[2], "fk_i_type_id", x[3], "s_type_name_ar", x[4],
                    "s_type_name_en", x[5], "s_order", "Order #" + x[6] + ": " + x[2], "b_seen", k > 1,
                    "dt_created_date", at, "dt_modified_date", at, "dt_deleted_date", null));
            k++;
        }
    }

    private static void messages(Backend b) {
        message(b, false, "Hello, how do we add a new branch?", Backend.ago(60 * 48), Backend.ago(60 * 47));
        message(b, true, "Hello! Send us the branch address and we will add it.", Backend.ago(60 * 47), null);
        message(b, false, "Olaya St, next to the pharmacy.", Backend.ago(60 * 46), Backend.ago(60 * 45));
        message(b, true, "Done, the branch is added.", Backend.ago(60 * 45), null);
        message(b, false, "Thank you!", Backend.ago(60 * 3), Backend.ago(60 * 2));
        message(b, true, "You're welcome. Your new menu items are under review.", Backend.ago(60 * 2), null);
        message(b, false, "When will the burger be approved?", Backend.ago(30), null);
    }

    /** A contact-us message between the restaurant and the admin (fk 1). */
    static Map<String, Object> message(Backend b, boolean fromAdmin, String text, String created, String seen) {
        int restaurant = Backend.RESTAURANT_ID;
        Map<String, Object> m = row("pk_i_id", b.nextId("messages"),
                "fk_i_sender_id", fromAdmin ? 1 : restaurant, "fk_i_receiver_id", fromAdmin ? restaurant : 1,
                "s_sender", fromAdmin ? "Admin" : b.restaurant.get("s_name"),
                "s_receiver", fromAdmin ? b.restaurant.get("s_name") : "Admin",
                "s_message", text, "b_from_admin", fromAdmin, "dt_seen_date", seen,
                "dt_created_date", created, "dt_modified_date", created, "dt_deleted_date", null);
        b.messages.add(m);
        return m;
    }
}
