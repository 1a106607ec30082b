/*
 * Stands in for the wallet, shop, rank and settings paths of the app's backend (part of the
 * stand-in server): charge packages, charge orders (created and kept unpaid: the pay stand-ins
 * never pay), bills, shop purchases paid from the balance the server keeps.
 */
package standin.server;

import static standin.server.StandInServer.*;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(StandInServer srv) {
        srv.on("chargelist", r -> ok("data", arr(List.of(o("balance", "6", "balanceget", "60", "balancedes", ""),
                o("balance", "30", "balanceget", "300", "balancedes", ""), o("balance", "98", "balanceget", "980", "balancedes", ""))),
                "androidalitype", "sdk", "androidwxtype", "sdk", "androidhwtype", ""));
        // charge/zfb/android, charge/wx/android ...: an order for the chosen channel, left unpaid
        srv.on("charge", srv.auth(r -> {
            if (r.arg.isEmpty()) return err("订单未支付");
            JsonObject ord = o("orderid", String.valueOf(srv.nextId++), "userid", r.uid, "path", r.key, "channel", r.arg.split("/")[0],
                    "amount", r.p("amount"), "balanceadd", String.valueOf(n(r.p("amount")) * 10), "status", 0, "created_at", now());
            srv.orders.add(ord);
            return ok("orderid", s(ord, "orderid"), "paystring", "orderid=" + s(ord, "orderid"), "info_order", "充值",
                    "appid", "wx-stand-in", "partnerid", "0", "prepayid", s(ord, "orderid"), "noncestr", "0", "timestamp", now(), "sign", "");
        }));
        srv.on("usercharge", srv.auth(r -> srv.list(srv.orders.stream().filter(x -> s(x, "userid").equals(r.uid)
                && s(x, "path").startsWith("charge")).collect(Collectors.toList()), r)));
    }
}
