/*
 * Endpoints of the stand-in restaurant backend (see Backend.java), one handler each, written
 * from the app's callers. Conventions taken from the app code:
 *  - envelope {status:{success,code,message}, errors:{field:text}, pagination:{...}, <key>:[...]};
 *    list keys are those BaseResponse maps (orders, meals, categories, category, user, restaurant,
 *    constants, diet, invoices, notifications, notifications_count, complaints, messages);
 *  - refused input answers HTTP 200 with status.success=false, the message, and the field errors
 *    (plain strings) under the top-level "errors" that the screens read; no list key then;
 *  - a missing or unknown bearer token answers HTTP 401 with the envelope;
 *  - lists page with i_page_count / i_page_number and echo the page in pagination.i_current_page;
 *    a page past the end is [] (the app stops loading on an empty page).
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubserver.Backend.Reply;
import stubserver.Backend.Req;

final class Api {
    private final Backend b;
    private final Map<String, Function<Req, Reply>> routes = new LinkedHashMap<>();
    /** Served without a token: the splash loads these before anyone logs in. */
    private static final Set<String> PUBLIC = Set.of(
            "POST restaurant/login", "POST restaurant/forgetPassword", "GET constants", "GET diets");
    private static final Pattern EMAIL_FORMAT = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    Api(Backend b) {
        this.b = b;
        routes.put("POST restaurant/login", this::login);
        routes.put("POST restaurant/logout", this::logout);
        routes.put("POST restaurant/forgetPassword", this::forgetPassword);
        routes.put("GET auth_restaurant", this::authRestaurant);
        routes.put("POST restaurant/status", this::restaurantStatus);
        routes.put("POST restaurant/profile", this::saveProfile);
        routes.put("POST restaurant/updateImages", this::updateImages);
        routes.put("GET constants", this::constants);
        routes.put("GET diets", this::diets);
        routes.put("GET orders", this::orders);
        routes.put("POST orders/status", this::orderStatus);
        routes.put("POST orders/order_will_done", this::orderWillBeDone);
        routes.put("GET meals", this::meals);
        routes.put("POST meals", this::saveMeal);
        routes.put("POST meals/status", this::mealStatus);
        routes.put("POST meals/delete", this::deleteMeal);
        routes.put("GET meal_categories", this::categories);
        routes.put("POST meal_categories", this::saveCategory);
        routes.put("POST meal_categories/delete", this::deleteCategory);
        routes.put("POST meal_categories/status", this::categoryStatus);
        routes.put("POST meal_categories/resort", this::resortCategories);
        routes.put("GET notifications", this::notifications);
        routes.put("GET notifications_count", this::notificationsCount);
        routes.put("GET invoices", this::invoices);
        routes.put("GET complaints", this::complaints);
        routes.put("GET contacts", this::contacts);
        routes.put("POST contacts", this::sendContact);
    }

    Reply route(Req r) {
        String key = r.method + " " + r.path;
        Function<Req, Reply> h = routes.get(key);
        if (h == null) return error(404, "No such endpoint: " + key);
        if (!PUBLIC.contains(key) && r.userId == null)
            return error(401, "Unauthenticated: please log in again");
        return h.apply(r);
    }

    // ================================================================== account

    private Reply login(Req r) {
        Errors e = new Errors();
        String email = trim(r.p("s_email")), pass = r.p("s_password");
        if (email.isEmpty()) e.put("s_email", "The email is required");
        else if (!EMAIL_FORMAT.matcher(email).matches()) e.put("s_email", "The email is not valid");
        if (pass == null || pass.isEmpty()) e.put("s_password", "The password is required");
        if (e.isEmpty() && !email.equalsIgnoreCase(str(b.restaurant.get("s_email"))))
            e.put("s_email", "No restaurant account uses this email");
        else if (e.isEmpty() && !pass.equals(b.restaurant.get("_password")))
            e.put("s_password", "The password is incorrect");
        if (!e.isEmpty()) return e.reply();
        if (!bool(b.restaurant.get("b_enabled"))) return fail("This account is disabled", null);
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        b.tokens.put(token, Backend.RESTAURANT_ID);
        return ok("Logged in", "user", List.of(user(token)));
    }

    private Reply logout(Req r) {
        b.tokens.remove(r.token);
        return ok("Logged out", null, null);
    }

    private Reply forgetPassword(Req r) {
        String email = trim(r.p("s_email"));
        Errors e = new Errors();
        if (email.isEmpty()) e.put("s_email", "The email is required");
        else if (!EMAIL_FORMAT.matcher(email).matches()) e.put("s_email", "The email is not valid");
        else if (!email.equalsIgnoreCase(str(b.restaurant.get("s_email"))))
            e.put("s_email", "No restaurant account uses this email");
        if (!e.isEmpty()) return e.reply();
        b.passwordResets.add(row("s_email", email, "dt_created_date", Backend.now()));
        return ok("A link to reset your password was sent to " + email, null, null);
    }

    /** Both app variants (TUser for the profile form, TRestaurant for the profile tab) read this. */
    private Reply authRestaurant(Req r) {
        return ok("Restaurant", "restaurant", List.of(restaurantRow(r.token)));
    }

    /** The app sends no value: the stored state flips between 1 (open) and 2 (closed). */
    private Reply restaurantStatus(Req r) {
        boolean open = i(b.restaurant.get("i_status")) == 1;
        setOpen(!open);
        return ok(open ? "The restaurant is now closed" : "The restaurant is now open",
                "restaurant", List.of(restaurantRow(r.token)));
    }

    private void setOpen(boolean open) {
        b.restaurant.put("i_status", open ? 1 : 2);
        b.restaurant.put("s_status", open ? "Open" : "Closed");
        b.restaurant.put("dt_modified_date", Backend.now());
    }

    /** Form fields from UpdateProfileActivity.btn_save; times arrive as "HH:mm " (24 h). */
    private Reply saveProfile(Req r) {
        Errors e = new Errors();
        String name = trim(r.p("s_name")), address = trim(r.p("s_address"));
        if (name.isEmpty()) e.put("s_name", "The name is required");
        if (address.isEmpty()) e.put("s_address", "Choose the restaurant's address");
        Integer from = intOrNull(r.p("i_delivery_minutes_from")), to = intOrNull(r.p("i_delivery_minutes_to"));
        if (from == null || from < 0) e.put("i_delivery_minutes_from", "Enter the minimum delivery minutes");
        if (to == null || to < 0) e.put("i_delivery_minutes_to", "Enter the maximum delivery minutes");
        else if (from != null && to < from)
            e.put("i_delivery_minutes_to", "Must not be less than the minimum delivery minutes");
        Double range = numOrNull(r.p("d_range")), minimum = numOrNull(r.p("d_minimum_order_price"));
        if (range == null || range <= 0) e.put("d_range", "Enter a delivery range above 0 km");
        if (minimum == null || minimum < 0) e.put("d_minimum_order_price", "Enter the minimum order price");
        String open = time(r.p("t_open_at")), close = time(r.p("t_close_at"));
        if (open == null) e.put("t_open_at", "Enter the opening time");
        if (close == null) e.put("t_close_at", "Enter the closing time");
        else if (close.equals(open)) e.put("t_close_at", "The closing time must differ from the opening time");
        if (!e.isEmpty()) return e.reply();

        // Checks the screen has no field for: the answer carries only a message.
        Double lat = numOrNull(r.p("d_latitude")), lng = numOrNull(r.p("d_longitude"));
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180)
            return fail("The location is not valid", null);
        String carPriceText = trim(r.p("d_car_delivery_price"));
        Double carPrice = carPriceText.isEmpty() ? Double.valueOf(0) : numOrNull(carPriceText);
        if (carPrice == null || carPrice < 0) return fail("The car delivery price is not valid", null);
        List<Integer> deliveryIds = new ArrayList<>();
        for (String piece : str(r.p("i_delivery_ids")).split(",")) {
            String digits = piece.replaceAll("\\D", "");
            if (digits.isEmpty()) continue;
            Map<String, Object> c = Backend.byId(b.constants, Integer.parseInt(digits));
            if (c == null || !"DELIVERY_METHOD".equals(c.get("s_key")))
                return fail("Unknown delivery method " + digits, null);
            deliveryIds.add(Integer.parseInt(digits));
        }
        if (deliveryIds.isEmpty()) return fail("Choose at least one delivery method", null);

        Map<String, Object> rest = b.restaurant;
        rest.put("s_name", name);
        rest.put("s_address", address);
        if (r.params.containsKey("s_address_description"))
            rest.put("s_address_description", trim(r.p("s_address_description")));
        rest.put("i_delivery_minutes_from", from);
        rest.put("i_delivery_minutes_to", to);
        rest.put("d_minimum_order_price", minimum);
        rest.put("d_car_delivery_price", carPrice);
        rest.put("t_open_at", open);
        rest.put("t_close_at", close);
        rest.put("d_latitude", lat);
        rest.put("d_longitude", lng);
        rest.put("d_range", range);
        rest.put("i_delivery_ids", deliveryIds.stream().map(String::valueOf).collect(Collectors.joining(",")));
        rest.put("dt_modified_date", Backend.now());
        return ok("The profile was saved", "user", List.of(user(r.token)));
    }

    /** Multipart with one file part, s_logo or s_cover_image. */
    private Reply updateImages(Req r) {
        Backend.Upload logo = r.files.get("s_logo"), cover = r.files.get("s_cover_image");
        if (logo == null && cover == null) {
            Errors e = new Errors();
            e.put("s_logo", "Choose an image");
            return e.reply();
        }
        if (logo != null) b.restaurant.put("s_logo", store("logo", logo));
        if (cover != null) b.restaurant.put("s_cover_image", store("cover", cover));
        b.restaurant.put("dt_modified_date", Backend.now());
        return ok("The image was updated", "restaurant", List.of(restaurantRow(r.token)));
    }

    // ================================================================== reference data

    private Reply constants(Req r) {
        String key = trim(r.p("s_key"));
        List<Map<String, Object>> rows = b.constants.stream()
                .filter(c -> key.isEmpty() || key.equalsIgnoreCase(str(c.get("s_key"))))
                .map(Api::pub).collect(Collectors.toList());
        return ok("Constants", "constants", rows);
    }

    private Reply diets(Req r) {
        return ok("Diets", "diet", b.diets.stream().map(Api::pub).collect(Collectors.toList()));
    }

    // ================================================================== orders

    /** e_status is one status or several, comma-separated; id asks for one order. */
    private Reply orders(Req r) {
        Set<String> wanted = new HashSet<>(Arrays.asList(trim(r.p("e_status")).toUpperCase(Locale.ROOT).split("\\s*,\\s*")));
        Integer id = intOrNull(r.p("id"));
        List<Map<String, Object>> rows = b.orders.stream()
                .filter(o -> i(o.get("fk_i_restaurant_id")) == r.userId)
                .filter(o -> id == null || i(o.get("pk_i_id")) == id)
                .filter(o -> wanted.contains("") || wanted.contains(str(o.get("e_status")).toUpperCase(Locale.ROOT)))
                .sorted(NEWEST_FIRST)
                .collect(Collectors.toList());
        return page(r, "Orders", "orders", rows);
    }

    /**
     * The lifecycle the app drives: PENDING -> IN_PROGRESS | CANCELLED; IN_PROGRESS -> DONE;
     * DONE -> DELIVERED (restaurant delivers) or IN_DELIVERY (a provider delivers and its driver
     * has accepted). Delivering issues the invoice.
     */
    private Reply orderStatus(Req r) {
        Map<String, Object> o = ownOrder(r);
        if (o == null) return new Errors().add("i_order_id", "No such order").reply();
        String to = trim(r.p("e_status")).toUpperCase(Locale.ROOT);
        String from = str(o.get("e_status"));
        boolean provider = bool(o.get("b_provider_delivery"));
        boolean allowed;
        switch (from + ">" + to) {
            case "PENDING>IN_PROGRESS": case "PENDING>CANCELLED": case "IN_PROGRESS>DONE":
                allowed = true; break;
            case "DONE>DELIVERED":
                allowed = !provider; break;
            case "DONE>IN_DELIVERY":
                if (provider && "pending".equalsIgnoreCase(str(o.get("e_delivery_status"))))
                    return fail("No driver has accepted this order yet", null);
                allowed = provider; break;
            default:
                allowed = false;
        }
        if (!allowed)
            return fail("An order that is " + from + " cannot become " + (to.isEmpty() ? "empty" : to), null);
        o.put("e_status", to);
        o.put("dt_modified_date", Backend.now());
        if (to.equals("DONE") && provider) {
            o.put("e_delivery_status", "pending");
            o.put("s_delivery_status", "Waiting for a driver to accept");
        } else if (to.equals("IN_DELIVERY")) {
            o.put("e_delivery_status", "ordertaken");
            o.put("s_delivery_status", "The driver is on the way");
        } else if (to.equals("DELIVERED")) {
            if (provider) o.put("e_delivery_status", "orderdelivered");
            Seed.invoice(b, o, Backend.now());
        } else if (to.equals("CANCELLED") && provider) {
            o.put("e_delivery_status", "ordercancelled");
        }
        return ok("The order status was changed", "orders", List.of(o));
    }

    /** Tells the customer the order will soon be ready (recorded in customerPushes). */
    private Reply orderWillBeDone(Req r) {
        Map<String, Object> o = ownOrder(r);
        if (o == null) return new Errors().add("i_order_id", "No such order").reply();
        if (!"IN_PROGRESS".equals(o.get("e_status")))
            return fail("Only an order in preparation can be announced", null);
        b.customerPushes.add(row("i_order_id", o.get("pk_i_id"), "fk_i_user_id", o.get("fk_i_user_id"),
                "s_message", "Your order #" + o.get("s_order_number") + " will be ready soon",
                "dt_created_date", Backend.now()));
        return ok("The customer was notified", "orders", List.of(o));
    }

    private Map<String, Object> ownOrder(Req r) {
        Integer id = intOrNull(r.p("i_order_id"));
        Map<String, Object> o = id == null ? null : Backend.byId(b.orders, id);
        return o != null && i(o.get("fk_i_restaurant_id")) == r.userId ? o : null;
    }

    // ================================================================== meals

    /** s_name searches both names (may be empty); id asks for one meal. */
    private Reply meals(Req r) {
        String q = trim(r.p("s_name")).toLowerCase(Locale.ROOT);
        Integer id = intOrNull(r.p("id"));
        List<Map<String, Object>> rows = b.meals.stream()
                .filter(m -> id == null || i(m.get("pk_i_id")) == id)
                .filter(m -> q.isEmpty() || str(m.get("s_name_ar")).toLowerCase(Locale.ROOT).contains(q)
                        || str(m.get("s_name_en")).toLowerCase(Locale.ROOT).contains(q))
                .sorted(Comparator.comparingInt((Map<String, Object> m) -> i(m.get("pk_i_id"))).reversed())
                .map(this::mealRow)
                .collect(Collectors.toList());
        return page(r, "Meals", "meals", rows);
    }

    /** The app sends only the id: availability flips. */
    private Reply mealStatus(Req r) {
        Map<String, Object> m = mealOf(r.p("i_meal_id"));
        if (m == null) return new Errors().add("i_meal_id", "No such meal").reply();
        boolean enabled = !bool(m.get("b_enabled"));
        m.put("b_enabled", enabled);
        m.put("dt_modified_date", Backend.now());
        return ok(enabled ? "The meal is available" : "The meal is unavailable", "meals", List.of(mealRow(m)));
    }

    private Reply deleteMeal(Req r) {
        Map<String, Object> m = mealOf(r.p("i_meal_id"));
        if (m == null) return new Errors().add("i_meal_id", "No such meal").reply();
        b.meals.remove(m);
        return ok("The meal was deleted", null, null);
    }

    private Map<String, Object> mealOf(String id) {
        Integer n = intOrNull(id);
        return n == null ? null : Backend.byId(b.meals, n);
    }

    /**
     * Add, or edit when pk_i_id (or i_meal_id) names a meal. Multipart parts are named after the
     * TMeal JSON properties. Lists may come as bracketed parts (categories[0]=3,
     * categories[0][pk_i_id]=3, groups[0][additions][1][d_price]=5 ...), as one part holding a
     * JSON array, or (for ids) as "3,5". Images: file part s_image and s_offer_image (any file part
     * whose name holds "offer" is the offer image). Offer: has_offer plus d_new_price,
     * dt_from_date, dt_to_date (yyyy-MM-dd), top level or under offer[...].
     */
    private Reply saveMeal(Req r) {
        Map<String, Object> f = Form.tree(r.params);
        Integer editId = intOrNull(first(f, "pk_i_id", "i_meal_id", "id"));
        Map<String, Object> meal = editId == null || editId <= 0 ? null : Backend.byId(b.meals, editId);
        if (editId != null && editId > 0 && meal == null) return new Errors().add("pk_i_id", "No such meal").reply();

        Errors e = new Errors();
        String nameAr = trim(Form.text(f.get("s_name_ar"))), nameEn = trim(Form.text(f.get("s_name_en")));
        if (nameAr.isEmpty()) e.put("s_name_ar", "The Arabic name is required");
        if (nameEn.isEmpty()) e.put("s_name_en", "The English name is required");
        Double price = numOrNull(Form.text(f.get("d_price")));
        if (price == null || price <= 0) e.put("d_price", "Enter a price above 0");
        String caloriesText = trim(Form.text(f.get("i_calories_num")));
        Integer calories = caloriesText.isEmpty() ? Integer.valueOf(0) : intOrNull(caloriesText);
        if (calories == null || calories < 0) e.put("i_calories_num", "Enter the calories as a whole number");

        List<Integer> catIds = Form.ids(f.get("categories"), "i_category_id", "fk_i_category_id");
        if (catIds.isEmpty()) e.put("categories", "Choose at least one category");
        else if (catIds.stream().anyMatch(id -> Backend.byId(b.categories, id) == null))
            e.put("categories", "Unknown category");
        List<Integer> dietIds = Form.ids(f.get("diets"), "i_diet_id", "fk_i_diet_id");
        if (dietIds.stream().anyMatch(id -> Backend.byId(b.diets, id) == null)) e.put("diets", "Unknown diet");

        List<Map<String, Object>> ingredients = new ArrayList<>();
        for (Object it : Form.list(f.get("ingredients"))) {
            Map<String, Object> in = it instanceof Map ? Form.obj(it) : row("s_name_ar", it, "s_name_en", it);
            String ar = trim(Form.text(in.get("s_name_ar"))), en = trim(Form.text(in.get("s_name_en")));
            if (ar.isEmpty() || en.isEmpty()) e.put("ingredients", "Each component needs both names");
            else ingredients.add(part(in, "ingredients", ar, en, null));
        }
        List<Map<String, Object>> groups = groups(f.get("groups"), "additions", "groups", e);
        List<Map<String, Object>> optionGroups = groups(f.get("options_groups"), "options", "options_groups", e);

        Map<String, Object> offerIn = f.get("offer") instanceof Map ? Form.obj(f.get("offer")) : f;
        String hasOfferText = trim(Form.text(first(f, "has_offer", "b_has_offer")));
        boolean hasOffer = hasOfferText.isEmpty() ? f.containsKey("offer") || f.containsKey("d_new_price")
                : hasOfferText.equals("1") || hasOfferText.equalsIgnoreCase("true") || hasOfferText.equalsIgnoreCase("on");
        Double newPrice = null;
        LocalDate fromDate = null, toDate = null;
        if (hasOffer) {
            newPrice = numOrNull(Form.text(offerIn.get("d_new_price")));
            if (newPrice == null || newPrice <= 0) e.put("d_new_price", "Enter the offer price");
            else if (price != null && newPrice >= price) e.put("d_new_price", "The offer price must be below the price");
            fromDate = date(Form.text(offerIn.get("dt_from_date")));
            toDate = date(Form.text(offerIn.get("dt_to_date")));
            if (fromDate == null) e.put("dt_from_date", "Enter the offer start date (yyyy-MM-dd)");
            if (toDate == null) e.put("dt_to_date", "Enter the offer end date (yyyy-MM-dd)");
            else if (fromDate != null && toDate.isBefore(fromDate)) e.put("dt_to_date", "The offer must end after it starts");
        }
        if (!e.isEmpty()) return e.reply();

        String now = Backend.now();
        boolean added = meal == null;
        if (added) {
            meal = new LinkedHashMap<>();
            meal.put("pk_i_id", b.nextId("meals"));
            meal.put("b_enabled", true);
            meal.put("b_approved", false); // new meals wait for the admin's approval
            meal.put("s_image", null);
            meal.put("dt_created_date", now);
            b.meals.add(meal);
        }
        int id = i(meal.get("pk_i_id"));
        meal.put("s_name_ar", nameAr);
        meal.put("s_name_en", nameEn);
        meal.put("s_description_ar", trim(Form.text(f.get("s_description_ar"))));
        meal.put("s_description_en", trim(Form.text(f.get("s_description_en"))));
        meal.put("d_price", price);
        meal.put("i_calories_num", calories);
        meal.put("s_restaurant", b.restaurant.get("s_name"));
        meal.put("_category_ids", catIds);
        meal.put("_diet_ids", dietIds);
        meal.put("ingredients", ingredients);
        for (Map<String, Object> g : groups) g.put("fk_i_meal_id", id);
        for (Map<String, Object> g : optionGroups) g.put("fk_i_meal_id", id);
        meal.put("groups", groups);
        meal.put("options_groups", optionGroups);
        meal.put("dt_modified_date", now);
        for (Map.Entry<String, Backend.Upload> file : r.files.entrySet()) {
            String url = store("meal-" + id, file.getValue());
            meal.put(file.getKey().toLowerCase(Locale.ROOT).contains("offer") ? "s_offer_image" : "s_image", url);
        }
        if (hasOffer) {
            Map<String, Object> old = Form.obj(meal.get("offer"));
            meal.put("offer", Seed.offer(b, meal, newPrice, fromDate, toDate,
                    old.isEmpty() ? null : i(old.get("pk_i_id"))));
        } else {
            meal.remove("offer");
            meal.put("has_offer", false);
        }
        return ok(added ? "The meal was added" : "The meal was saved", "meals", List.of(mealRow(meal)));
    }

    /** Addition groups (items "additions") or option groups (items "options") of the meal form. */
    private List<Map<String, Object>> groups(Object in, String itemsKey, String field, Errors e) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object go : Form.list(in)) {
            Map<String, Object> g = Form.obj(go);
            String ar = trim(Form.text(g.get("s_name_ar"))), en = trim(Form.text(g.get("s_name_en")));
            if (ar.isEmpty() || en.isEmpty()) {
                e.put(field, "Each group needs both names");
                continue;
            }
            Map<String, Object> group = part(g, field, ar, en, null);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object io : Form.list(g.get(itemsKey))) {
                Map<String, Object> it = Form.obj(io);
                String iar = trim(Form.text(it.get("s_name_ar"))), ien = trim(Form.text(it.get("s_name_en")));
                Double p = numOrNull(Form.text(it.get("d_price")));
                if (iar.isEmpty() || ien.isEmpty() || p == null || p < 0) {
                    e.put(field, "Each item of a group needs both names and a price");
                    continue;
                }
                Map<String, Object> item = part(it, itemsKey, iar, ien, p);
                item.put("fk_i_group_id", group.get("pk_i_id"));
                item.put("s_group", en);
                items.add(item);
            }
            group.put(itemsKey, items);
            out.add(group);
        }
        return out;
    }

    /** A named child row of a meal; keeps its id when the form sent one (edit), else a new id. */
    private Map<String, Object> part(Map<String, Object> in, String table, String ar, String en, Double price) {
        Integer id = intOrNull(Form.text(in.get("pk_i_id")));
        Map<String, Object> m = row("pk_i_id", id != null && id > 0 ? id : b.nextId(table),
                "s_name_ar", ar, "s_name_en", en);
        if (price != null) m.put("d_price", price);
        m.put("b_enabled", true);
        m.put("dt_created_date", Backend.now());
        m.put("dt_modified_date", Backend.now());
        return m;
    }

    // ================================================================== categories

    /** Paged for the categories screen; fk_i_restaurant_id (meal form) asks for all of them. */
    private Reply categories(Req r) {
        Integer restaurantId = intOrNull(r.p("fk_i_restaurant_id"));
        List<Map<String, Object>> rows = restaurantId != null && restaurantId != Backend.RESTAURANT_ID
                ? List.of()
                : sortedCategories().stream().map(this::categoryRow).collect(Collectors.toList());
        return page(r, "Categories", "categories", rows);
    }

    /** Add, or rename when i_category_id is given (both travel in the query string). */
    private Reply saveCategory(Req r) {
        Errors e = new Errors();
        String ar = trim(r.p("s_name_ar")), en = trim(r.p("s_name_en"));
        Integer id = intOrNull(r.p("i_category_id"));
        Map<String, Object> cat = id == null ? null : Backend.byId(b.categories, id);
        if (id != null && cat == null) return new Errors().add("i_category_id", "No such category").reply();
        if (ar.isEmpty()) e.put("s_name_ar", "The Arabic name is required");
        if (en.isEmpty()) e.put("s_name_en", "The English name is required");
        for (Map<String, Object> c : b.categories) {
            if (c == cat) continue;
            if (!ar.isEmpty() && ar.equals(c.get("s_name_ar"))) e.put("s_name_ar", "A category already has this name");
            if (!en.isEmpty() && en.equalsIgnoreCase(str(c.get("s_name_en")))) e.put("s_name_en", "A category already has this name");
        }
        if (!e.isEmpty()) return e.reply();
        boolean added = cat == null;
        if (added) {
            int max = b.categories.stream().mapToInt(c -> i(c.get("i_sort"))).max().orElse(0);
            cat = row("pk_i_id", b.nextId("categories"), "b_enabled", true, "i_sort", max + 1,
                    "dt_created_date", Backend.now());
            b.categories.add(cat);
        }
        cat.put("s_name_ar", ar);
        cat.put("s_name_en", en);
        cat.put("dt_modified_date", Backend.now());
        return ok(added ? "The category was added" : "The category was saved", "category", List.of(categoryRow(cat)));
    }

    /** A category that still holds meals is refused (errors.i_category_id, which the screen shows). */
    private Reply deleteCategory(Req r) {
        Integer id = intOrNull(r.p("i_category_id"));
        Map<String, Object> cat = id == null ? null : Backend.byId(b.categories, id);
        if (cat == null) return new Errors().add("i_category_id", "No such category").reply();
        long count = mealsIn(id);
        if (count > 0)
            return new Errors().add("i_category_id", "This category still has " + count + " meal(s)").reply();
        b.categories.remove(cat);
        return ok("The category was deleted", null, null);
    }

    /** The app sends the pre-toggle b_enabled; the stored state flips and comes back in [0]. */
    private Reply categoryStatus(Req r) {
        Integer id = intOrNull(r.p("i_category_id"));
        Map<String, Object> cat = id == null ? null : Backend.byId(b.categories, id);
        if (cat == null) return new Errors().add("i_category_id", "No such category").reply();
        boolean enabled = !bool(cat.get("b_enabled"));
        cat.put("b_enabled", enabled);
        cat.put("dt_modified_date", Backend.now());
        return ok(enabled ? "The category is enabled" : "The category is disabled", "category", List.of(categoryRow(cat)));
    }

    /** Form fields categories[j][i_category_id] and categories[j][i_sort]. */
    private Reply resortCategories(Req r) {
        List<Object> items = Form.list(Form.tree(r.params).get("categories"));
        Map<Integer, Integer> sorts = new LinkedHashMap<>();
        for (Object o : items) {
            Map<String, Object> it = Form.obj(o);
            Integer id = intOrNull(Form.text(it.get("i_category_id"))), sort = intOrNull(Form.text(it.get("i_sort")));
            if (id == null || sort == null || Backend.byId(b.categories, id) == null)
                return new Errors().add("i_category_id", "Each entry needs a known category and a sort number").reply();
            sorts.put(id, sort);
        }
        if (sorts.isEmpty()) return new Errors().add("i_category_id", "Nothing to sort").reply();
        sorts.forEach((id, sort) -> Backend.byId(b.categories, id).put("i_sort", sort));
        int n = 0;
        for (Map<String, Object> c : sortedCategories()) c.put("i_sort", ++n); // no ties, no gaps
        return ok("The order was saved", "categories",
                sortedCategories().stream().map(this::categoryRow).collect(Collectors.toList()));
    }

    private List<Map<String, Object>> sortedCategories() {
        List<Map<String, Object>> list = new ArrayList<>(b.categories);
        list.sort(Comparator.comparingInt((Map<String, Object> c) -> i(c.get("i_sort")))
                .thenComparingInt(c -> i(c.get("pk_i_id"))));
        return list;
    }

    private long mealsIn(int categoryId) {
        return b.meals.stream().filter(m -> ((List<?>) m.get("_category_ids")).contains(categoryId)).count();
    }

    // ================================================================== notifications, bills, complaints, contact

    /** Listing a page marks its notifications seen (the page itself still shows them as they were). */
    private Reply notifications(Req r) {
        List<Map<String, Object>> all = b.notifications.stream().sorted(NEWEST_FIRST).collect(Collectors.toList());
        Reply reply = page(r, "Notifications", "notifications", all); // rows are copies
        for (Object shown : (List<?>) reply.body.get("notifications")) {
            Map<String, Object> n = Backend.byId(b.notifications, i(((Map<?, ?>) shown).get("pk_i_id")));
            if (n.get("dt_seen_date") == null) n.put("dt_seen_date", Backend.now());
        }
        return reply;
    }

    private Reply notificationsCount(Req r) {
        long unseen = b.notifications.stream().filter(n -> n.get("dt_seen_date") == null).count();
        return ok("Unseen notifications", "notifications_count", List.of(row("i_notification_count", unseen)));
    }

    private Reply invoices(Req r) {
        List<Map<String, Object>> rows = b.invoices.stream()
                .filter(inv -> i(inv.get("fk_i_restaurant_id")) == r.userId)
                .sorted(NEWEST_FIRST)
                .map(inv -> {
                    Map<String, Object> out = pub(inv);
                    out.put("order", Backend.byId(b.orders, i(inv.get("_order_id"))));
                    return out;
                }).collect(Collectors.toList());
        return page(r, "Invoices", "invoices", rows);
    }

    private Reply complaints(Req r) {
        return page(r, "Complaints", "complaints", b.complaints.stream().sorted(NEWEST_FIRST).collect(Collectors.toList()));
    }

    /** Newest first (the chat list is drawn reversed). */
    private Reply contacts(Req r) {
        return page(r, "Messages", "messages", b.messages.stream().sorted(NEWEST_FIRST).collect(Collectors.toList()));
    }

    /** s_message and fk_i_sender_id travel in the query string. */
    private Reply sendContact(Req r) {
        String text = trim(r.p("s_message"));
        if (text.isEmpty()) return new Errors().add("s_message", "Write a message first").reply();
        if (text.length() > 1000) return new Errors().add("s_message", "The message is longer than 1000 characters").reply();
        Integer sender = intOrNull(r.p("fk_i_sender_id"));
        if (sender != null && !sender.equals(r.userId)) return fail("You can only send as yourself", null);
        Map<String, Object> m = Seed.message(b, false, text, Backend.now(), null);
        return ok("The message was sent", "messages", List.of(m));
    }

    // ================================================================== rows as sent

    private Map<String, Object> mealRow(Map<String, Object> meal) {
        Map<String, Object> out = pub(meal);
        out.put("categories", ((List<?>) meal.get("_category_ids")).stream()
                .map(id -> Backend.byId(b.categories, (Integer) id)).filter(c -> c != null)
                .map(this::categoryRow).collect(Collectors.toList()));
        out.put("diets", ((List<?>) meal.get("_diet_ids")).stream()
                .map(id -> pub(Backend.byId(b.diets, (Integer) id))).collect(Collectors.toList()));
        int id = i(meal.get("pk_i_id"));
        int sold = 0;
        for (Map<String, Object> o : b.orders)
            for (Object d : (List<?>) o.get("details"))
                if (i(((Map<?, ?>) d).get("fk_i_meal_id")) == id) sold += i(((Map<?, ?>) d).get("i_quantity"));
        out.put("i_total_quantity", sold);
        return out;
    }

    private Map<String, Object> categoryRow(Map<String, Object> cat) {
        Map<String, Object> out = pub(cat);
        out.put("i_items_count", mealsIn(i(cat.get("pk_i_id"))));
        return out;
    }

    /** One row that parses as TRestaurant and as TUser (payments fit both TPayment and TConstant). */
    private Map<String, Object> restaurantRow(String token) {
        Map<String, Object> out = pub(b.restaurant);
        out.put("s_access_token", token);
        out.put("payments", ((List<?>) b.restaurant.get("_payment_ids")).stream()
                .map(id -> pub(Backend.byId(b.constants, (Integer) id))).collect(Collectors.toList()));
        out.put("categories", sortedCategories().stream().map(this::categoryRow).collect(Collectors.toList()));
        out.put("images", List.of());
        out.put("cars", List.of());
        return out;
    }

    /** The TUser row for login and profile save (key "user": the app stores it in Room). */
    private Map<String, Object> user(String token) {
        Map<String, Object> out = restaurantRow(token);
        out.remove("categories");
        out.remove("images");
        return out;
    }

    private String store(String prefix, Backend.Upload file) {
        String safe = file.fileName == null ? "image.jpg" : file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = prefix + "-" + b.nextId("uploads") + "-" + safe;
        b.uploads.put(name, file.bytes);
        return b.fileUrl(name);
    }

    // ================================================================== envelope

    static final Comparator<Map<String, Object>> NEWEST_FIRST =
            Comparator.comparing((Map<String, Object> m) -> str(m.get("dt_created_date"))).reversed()
                    .thenComparing(m -> -i(m.get("pk_i_id")));

    static Map<String, Object> status(boolean success, int code, String message) {
        return row("success", success, "code", code, "message", message);
    }

    static Reply ok(String message, String key, List<?> rows) {
        Map<String, Object> body = row("status", status(true, 200, message));
        if (key != null) body.put(key, rows);
        return new Reply(200, body);
    }

    /** A refusal: HTTP 200, success=false; errors (strings) both top level and in status. */
    static Reply fail(String message, Map<String, String> errors) {
        Map<String, Object> st = status(false, 422, message);
        Map<String, Object> body = row("status", st);
        if (errors != null && !errors.isEmpty()) {
            st.put("errors", errors);
            body.put("errors", errors);
        }
        return new Reply(200, body);
    }

    static Reply error(int http, String message) {
        return new Reply(http, row("status", status(false, http, message)));
    }

    /** Pages by i_page_count / i_page_number (no count: everything on page 1). */
    private static Reply page(Req r, String message, String key, List<Map<String, Object>> all) {
        Integer per = intOrNull(r.p("i_page_count"));
        Integer num = intOrNull(r.p("i_page_number"));
        int size = per == null || per <= 0 ? Math.max(all.size(), 1) : per;
        int pageNo = num == null || num < 1 ? 1 : num;
        int from = Math.min(all.size(), (pageNo - 1) * size), to = Math.min(all.size(), from + size);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : all.subList(from, to)) rows.add(pub(m));
        Reply reply = ok(message, key, rows);
        reply.body.put("pagination", row("i_total_pages", (all.size() + size - 1) / size, "i_per_page", size,
                "i_items_on_page", rows.size(), "i_total_objects", all.size(), "i_current_page", pageNo));
        return reply;
    }

    static final class Errors extends LinkedHashMap<String, String> {
        private static final long serialVersionUID = 1L;

        /** Keeps the first message of a field. */
        @Override
        public String put(String k, String v) {
            return super.putIfAbsent(k, v);
        }

        Errors add(String k, String v) {
            put(k, v);
            return this;
        }

        Reply reply() {
            return fail(values().iterator().next(), this);
        }
    }

    // ================================================================== small helpers

    /** Copy without the internal "_" keys. */
    static Map<String, Object> pub(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>();
        m.forEach((k, v) -> {
            if (!k.startsWith("_")) out.put(k, v);
        });
        return out;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    static int i(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString());
    }

    static boolean bool(Object o) {
        return Boolean.TRUE.equals(o);
    }

    static Integer intOrNull(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            Double d = numOrNull(s);
            return d != null && d == Math.rint(d) ? Integer.valueOf(d.intValue()) : null;
        }
    }

    static Double numOrNull(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return Double.isFinite(d) ? d : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String first(Map<String, Object> f, String... keys) {
        for (String k : keys) if (f.get(k) != null) return Form.text(f.get(k));
        return null;
    }

    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})(?::(\\d{2}))?\\s*([AaPp][Mm])?");

    /** "HH:mm " (what the app sends), "HH:mm:ss" or "hh:mm AM" -> "HH:mm:ss" (what it parses). */
    static String time(String s) {
        Matcher m = TIME.matcher(trim(s));
        if (!m.matches()) return null;
        int h = Integer.parseInt(m.group(1)), min = Integer.parseInt(m.group(2));
        int sec = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
        if (m.group(4) != null) {
            if (h < 1 || h > 12) return null;
            h = h % 12 + (m.group(4).equalsIgnoreCase("pm") ? 12 : 0);
        }
        if (h > 23 || min > 59 || sec > 59) return null;
        return LocalTime.of(h, min, sec).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(trim(s));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Turns flat multipart/form keys such as groups[0][additions][1][d_price] into a tree. */
    static final class Form {
        static Map<String, Object> tree(Map<String, String> flat) {
            Map<String, Object> root = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : flat.entrySet()) {
                List<String> path = new ArrayList<>();
                Matcher m = Pattern.compile("^([^\\[]+)|\\[([^\\]]*)\\]").matcher(e.getKey());
                while (m.find()) path.add(m.group(1) != null ? m.group(1) : m.group(2));
                Map<String, Object> node = root;
                for (int k = 0; k < path.size() - 1; k++) {
                    Object next = node.get(path.get(k));
                    if (!(next instanceof Map)) {
                        next = new TreeMap<String, Object>(Form::byIndex);
                        node.put(path.get(k), next);
                    }
                    @SuppressWarnings("unchecked") Map<String, Object> child = (Map<String, Object>) next;
                    node = child;
                }
                String last = path.isEmpty() ? e.getKey() : path.get(path.size() - 1);
                node.put(last.isEmpty() ? String.valueOf(node.size()) : last, parseJson(e.getValue()));
            }
            return root;
        }

        private static int byIndex(String a, String b) {
            boolean na = a.matches("\\d+"), nb = b.matches("\\d+");
            if (na && nb) return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
            return a.compareTo(b);
        }

        /** A part holding a JSON array or object is taken as that structure. */
        private static Object parseJson(String v) {
            String t = v.trim();
            if (t.startsWith("[") || t.startsWith("{")) {
                try {
                    return Backend.JSON.readValue(t, Object.class);
                } catch (Exception ignored) {
                    // not JSON after all: plain text
                }
            }
            return v;
        }

        static List<Object> list(Object node) {
            if (node == null) return List.of();
            if (node instanceof List) return new ArrayList<>((List<?>) node);
            if (node instanceof Map) return new ArrayList<>(((Map<?, ?>) node).values());
            String s = node.toString().trim();
            return s.isEmpty() ? List.of() : new ArrayList<>(List.of((Object[]) s.split("\\s*,\\s*")));
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> obj(Object node) {
            return node instanceof Map ? (Map<String, Object>) node : new LinkedHashMap<>();
        }

        static String text(Object node) {
            return node == null || node instanceof Map || node instanceof List ? null : node.toString();
        }

        /** Ids given as scalars or as objects holding pk_i_id (or one of the other keys). */
        static List<Integer> ids(Object node, String... otherKeys) {
            List<Integer> out = new ArrayList<>();
            for (Object o : list(node)) {
                Object v = o;
                if (o instanceof Map) {
                    Map<String, Object> m = obj(o);
                    v = m.get("pk_i_id");
                    for (String k : otherKeys) if (v == null) v = m.get(k);
                }
                Integer id = v == null ? null : intOrNull(v.toString());
                if (id != null && !out.contains(id)) out.add(id);
                else if (id == null) out.add(-1);
            }
            return out;
        }
    }
}
