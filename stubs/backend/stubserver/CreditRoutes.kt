package stubserver

import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * Credit pay (FCP, its own host and image host; success code 0): open login, the application for a credit line (ID card,
 * liveness, personal info, contacts, then a review), the home panel and config, the credit line with monthly bills worked
 * out from trades, repayments and dates, repayment codes paid at a counter, repayment records, bill and scan-code
 * instalments with their schedules and fees, and the latest credit payment on the gateway (code 1 there).
 */
class CreditRoutes(private val store: Store, private val uploads: ImageUploads) {
    /** A purchase paid by credit; instalmentId when it was split into a plan instead of going into one bill. */
    private class Trade(val tradeNo: String, val outTradeNo: String, val amount: Long, val time: Long, val subject: String,
                        val merchant: String, var instalmentId: String? = null)

    /** One period of a plan, billed in [month]; settled early when paid off before it was billed. */
    private class Item(val id: String, val period: Int, val principal: Long, val fee: Long, val month: YearMonth, var settledEarly: Boolean = false)

    /** An instalment plan over a bill (source 1) or a scan-code trade (source 2). */
    private class Plan(val id: String, val source: Int, val billId: String?, val tradeNo: String?, val subject: String,
                       val principal: Long, val time: Long, val items: List<Item>)

    private class Repayment(val id: String, val amount: Long, val time: Long, val method: Int, val type: Int, val billId: String?, val planId: String?)

    /** A code to show at a counter: pays [amount] to a bill (kind 1), a plan's rest (kind 2) or all overdue bills (kind 3). */
    private class RepayCode(val code: String, val owner: String, val kind: Int, val target: String?, val amount: Long, val method: Int, val expire: Long)

    private class Account(val user: JsonObject, val limit: Long, val penaltyRate: Double) {
        val trades = ArrayList<Trade>()
        val pending = HashMap<String, JsonObject>()
        val plans = ArrayList<Plan>()
        val repayments = ArrayList<Repayment>()
    }

    /**
     * An application by a user without a credit line: [step] is the page to go on with (0 ID card, 1 liveness, 2 personal
     * info, 3 contacts); once the contacts are in it waits for review, and a refused one starts again at the ID card.
     */
    private class Application {
        var step = 0
        var reviewing = false
        var refused = false
        var faceToken: String? = null
        val info = JsonObject()
    }

    /** A bill as it stands today. */
    private inner class Bill(val account: Account, val month: YearMonth) {
        val id = "BL${account.user.s("id")}${month.year}${"%02d".format(month.monthValue)}"
        val consume = account.trades.filter { it.instalmentId == null && monthOf(it.time) == month }
        val items = account.plans.flatMap { plan -> plan.items.filter { it.month == month && !it.settledEarly }.map { plan to it } }
        val instalmentOut = account.plans.filter { it.billId == id }.sumOf { it.principal }
        val payableTotal = consume.sumOf { it.amount } + items.sumOf { it.second.principal + it.second.fee }
        val paidTotal = account.repayments.filter { it.billId == id }.sumOf { it.amount }
        val principalSurplus = (payableTotal - instalmentOut - paidTotal).coerceAtLeast(0)
        val lastRepaymentDay: LocalDate = month.plusMonths(1).atDay(REPAYMENT_DAY)
        val overdueDays = if (principalSurplus > 0 && today().isAfter(lastRepaymentDay)) ChronoUnit.DAYS.between(lastRepaymentDay, today()).toInt() else 0
        val penalty = Math.round(principalSurplus * account.penaltyRate * overdueDays)
        val surplus = principalSurplus + penalty
        val plan = account.plans.firstOrNull { it.billId == id }
        val status = when {
            !today().isAfter(month.atEndOfMonth()) -> 2
            overdueDays > 0 -> 5
            surplus > 0 -> 3
            plan != null && plan.items.any { it.month > month(today()) && !it.settledEarly } -> 4
            else -> 6
        }
        val canInstalment = status == 3 && plan == null && principalSurplus >= MIN_INSTALMENT
    }

    private val accounts = HashMap<String, Account>()
    private val tokens = HashMap<String, JsonObject>()
    private val repayCodes = HashMap<String, RepayCode>()
    private val applications = HashMap<String, Application>()

    init {
        for (seed in store.list("credit").map { it.asJsonObject }) {
            val user = store.users.first { it.s("id") == seed.s("owner") }
            val account = Account(user, seed.get("limit").asLong, seed.d("penalty_rate"))
            seed.getAsJsonArray("trades").map { it.asJsonObject }.forEach { t ->
                account.trades.add(Trade(t.s("trade_no")!!, "OUT" + t.s("trade_no"), t.get("amount").asLong,
                    store.now() - t.get("days_ago").asLong * 86400, t.s("subject")!!, t.s("merchant")!!))
            }
            seed.getAsJsonArray("pending").forEach { account.pending[it.asJsonObject.s("trade_no")!!] = it.asJsonObject.copy() }
            accounts[user.s("id")!!] = account
        }
    }

    fun register(router: Router) {
        router.post("user/open-login") { req ->
            val user = store.users.firstOrNull { it.s("open_user_id") == req.need("openUserId") && it.s("user_pin") == req.need("pin") }
                ?: throw ApiError(401, CREDIT_LOGIN_FAILED, "Credit pay login failed: unknown user or PIN")
            tokens.entries.removeIf { it.value === user }
            val token = store.newId("FCP") + store.code(16)
            tokens[token] = user
            val opened = accounts.containsKey(user.s("id"))
            ok(jsonOf("userToken" to token, "flag" to jsonOf("fcpFlag" to if (opened) 1 else 0, "smeFlag" to if (user.s("kind") == "KA") 1 else 0),
                "config" to config(user)))
        }
        router.post("user/open-logout") { req ->
            val user = creditUser(req)
            tokens.entries.removeIf { it.value === user }
            if (req.body.has("deviceNum")) user["fcp_device"] = req.body.copy()
            ok(null)
        }

        router.get("config/get-config") { req -> ok(config(creditUser(req))) }
        router.get("home/get-home-info") { req ->
            val user = creditUser(req)
            val account = accounts[user.s("id")]
            val banner = listOf(jsonOf("showUrl" to "${store.config.s("file_url")}/fcp/banner.png", "jumpUrl" to "${store.config.s("file_url")}/fcp/guide.html"))
            if (account == null) {
                val application = application(user)
                val state = when {
                    application.reviewing -> status(1, "REVIEWING", "Under review")
                    application.refused -> status(3, "REFUSED", "Not approved")
                    else -> status(0, "NOT_APPLIED", "Not applied")
                }
                return@get ok(jsonOf("balance" to 0, "creditStatus" to state, "repaymentDay" to "", "step" to application.step, "totalBalance" to 0,
                    "penaltySurplusTotal" to 0, "payableSurplusTotal" to 0, "maxBalance" to MAX_LIMIT, "overdueDays" to 0, "overdueStatus" to 0,
                    "banner" to banner))
            }
            val bills = bills(account)
            val overdue = bills.filter { it.status == 5 }
            ok(jsonOf("balance" to available(account), "creditStatus" to status(2, "ACTIVE", "Active"),
                "repaymentDay" to month(today()).plusMonths(1).atDay(REPAYMENT_DAY).toString(), "step" to 4, "totalBalance" to account.limit,
                "penaltySurplusTotal" to overdue.sumOf { it.penalty }, "payableSurplusTotal" to bills.filter { it.status == 3 || it.status == 5 }.sumOf { it.surplus },
                "maxBalance" to account.limit, "overdueDays" to (overdue.maxOfOrNull { it.overdueDays } ?: 0),
                "overdueStatus" to if (overdue.isEmpty()) 0 else 1, "banner" to banner))
        }

        router.post("auth/enter-credit-page") { req ->
            applying(req)
            ok(null)
        }
        for ((path, side) in listOf("auth/id-card-ocr" to "front", "auth/id-card-back-ocr" to "back")) {
            router.get(path) { req ->
                val user = creditUser(req)
                val key = req.need("idCardImgKey")
                if (!uploads.uploaded(user, "$BUCKET/$key")) throw ApiError(404, Codes.NOT_FOUND, "File not found")
                // Nothing reads the photo: the card on record for the user stands for what is on it.
                val card = user.getAsJsonObject("id_card") ?: throw ApiError(200, OCR_FAILED, "The photo could not be read, please take it again")
                if (side == "back") return@get ok(jsonOf("laserId" to card.s("laserId")))
                if (takenBy(card.s("idCard"), user)) throw ApiError(200, ID_CARD_TAKEN, "This ID card is already used by another account")
                ok(jsonOf("idCard" to card.s("idCard"), "idCardExpireDate" to card.s("idCardExpireDate"), "nameTh" to card.s("nameTh"),
                    "birthDate" to card.s("birthDate"), "thFirstName" to card.s("thFirstName"), "thLastName" to card.s("thLastName"), "sex" to card.s("sex")))
            }
        }
        router.post("auth/save-certification") { req ->
            val (user, application) = applying(req)
            for (name in listOf("idCardFrontImgKey", "idCardBackImgKey")) {
                if (!uploads.granted(user, "$BUCKET/${req.need(name)}")) throw ApiError(404, Codes.NOT_FOUND, "File not found")
            }
            val idCard = req.need("idCard")
            listOf("idCardExpireTime", "laserId", "thFirstName", "thLastName", "birthDate").forEach { req.need(it) }
            if (takenBy(idCard, user)) throw ApiError(200, ID_CARD_TAKEN, "This ID card is already used by another account")
            application.info["certification"] = req.body.copy()
            application.refused = false
            application.step = 1
            ok(null)
        }
        router.get("auth/get-face-id-token") { req ->
            val (_, application) = applying(req, 1)
            val token = store.newId("FACE") + store.code(12)
            application.faceToken = token
            ok(jsonOf("requestId" to store.newId("REQ"), "token" to token, "url" to "${store.config.s("file_url")}/face/$token"))
        }
        router.post("auth/verify-living-body") { req ->
            val (_, application) = applying(req, 1)
            if (application.faceToken == null || req.need("token") != application.faceToken) throw ApiError(200, Codes.CONFLICT, "The liveness check has expired, please try again")
            // Only the presence of megLiveData is checked; its content is never judged, so any
            // value passes the liveness step here. A real liveness check scores the captured face
            // data before accepting it.
            req.need("megLiveData")
            application.faceToken = null
            application.step = 2
            ok(null)
        }
        router.post("auth/save-user-base-info") { req ->
            val (_, application) = applying(req, 2)
            listOf("company", "facebookName", "lineId").forEach { req.need(it) }
            application.info["baseInfo"] = req.body.copy()
            application.step = 3
            ok(null)
        }
        router.post("auth/save-urgent-contact") { req ->
            val (_, application) = applying(req, 3)
            req.need("mobile"); req.need("name")
            application.info["urgentContact"] = req.body.copy()
            application.reviewing = true
            store.log("Credit application of ${creditUser(req).s("id")} is under review (decide it with POST /review/credit/${creditUser(req).s("id")})")
            ok(null)
        }
        // The review desk's side of an application: approved (with a limit) opens the credit line; not called by the app.
        router.post("review/credit/{userId}") { req ->
            val userId = req.need("userId")
            val application = applications[userId]?.takeIf { it.reviewing } ?: throw ApiError(404, Codes.NOT_FOUND, "No application under review")
            application.reviewing = false
            if (req.bool("approved")) {
                accounts[userId] = Account(store.users.first { it.s("id") == userId }, req.num("limit", MAX_LIMIT.toDouble()).toLong(), DEFAULT_PENALTY_RATE)
            } else {
                application.refused = true
                application.step = 0
            }
            ok(null)
        }
        router.post("auth/save-contacts") { req ->
            creditUser(req)["fcp_contacts"] = req.body.get("contacts")
            ok(null)
        }
        router.post("auth/save-device-app") { req ->
            creditUser(req)["fcp_device_apps"] = req.body.copy()
            ok(null)
        }

        router.get("bill/get-my-bill") { req ->
            val bills = bills(account(req))
            val open = bills.filter { it.status in listOf(2, 3, 5) || it.month == month(today()) }.sortedByDescending { it.month }
            val overdue = bills.filter { it.status == 5 }
            ok(jsonOf("billList" to open.map { billData(it) }, "hasOverdue" to if (overdue.isEmpty()) 0 else 1,
                "overdueBill" to jsonOf("instalmentTotal" to overdue.sumOf { it.items.sumOf { (_, item) -> item.principal + item.fee } },
                    "overdueDays" to (overdue.maxOfOrNull { it.overdueDays } ?: 0), "paidTotal" to overdue.sumOf { it.paidTotal },
                    "payableSurplusTotal" to overdue.sumOf { it.surplus }, "payableTotal" to overdue.sumOf { it.payableTotal },
                    "penaltyRate" to penaltyRate(account(req)), "penaltySurplusTotal" to overdue.sumOf { it.penalty },
                    "overdueBillGroups" to overdue.groupBy { it.month.year }.map { (year, list) ->
                        jsonOf("year" to year.toString(), "overdueBillItems" to list.map {
                            jsonOf("billId" to it.id, "billMonth" to it.month.toString(), "overdueDays" to it.overdueDays, "payableTotal" to it.surplus)
                        })
                    })))
        }
        router.get("bill/get-bill-detail") { req ->
            val bill = bill(account(req), req.need("billId"))
            ok(billData(bill).apply {
                this["overdueDays"] = bill.overdueDays; this["overduePenaltyTotal"] = bill.penalty
                this["overdueTotal"] = if (bill.status == 5) bill.principalSurplus else 0L; this["penaltySurplusTotal"] = bill.penalty
                this["penaltyRate"] = penaltyRate(bill.account); this["instalmentBillId"] = bill.plan?.id ?: ""
            })
        }
        router.get("bill/get-consume-bill-detail") { req ->
            val account = account(req)
            val key = req.str("tradeNo", "detailId") ?: throw ApiError(400, Codes.PARAM_MISSING, "tradeNo is required")
            val trade = account.trades.firstOrNull { it.tradeNo == key } ?: throw ApiError(404, Codes.NOT_FOUND, "Trade not found")
            ok(jsonOf("goodsCategory" to status(1, "EXPRESS", "Express service"), "payWayType" to status(1, "CREDIT", "Credit pay"),
                "paymentAmount" to trade.amount, "paymentTime" to store.timeText(trade.time), "source" to trade.merchant,
                "subject" to trade.subject, "tradeNo" to trade.tradeNo, "outTradeNo" to trade.outTradeNo))
        }
        router.get("bill/list-history-month-bill") { req ->
            val billed = bills(account(req)).filter { it.status != 2 }.sortedByDescending { it.month }
            ok(billed.groupBy { it.month.year }.map { (year, list) ->
                jsonOf("year" to year.toString(), "billList" to list.map {
                    jsonOf("billAmount" to it.payableTotal, "billId" to it.id, "billMonth" to it.month.toString(), "billViewStatus" to billStatus(it.status))
                })
            })
        }

        router.get("repayment/get-overdue-total") { req ->
            val overdue = bills(account(req)).filter { it.status == 5 }
            ok(jsonOf("overdueDays" to (overdue.maxOfOrNull { it.overdueDays } ?: 0), "payableSurplusTotal" to overdue.sumOf { it.surplus },
                "penaltySurplusAmount" to overdue.sumOf { it.penalty }))
        }
        router.get("repayment/get-early-repayment") { req ->
            val plan = plan(account(req), req.need("billId"))
            ok(early(plan).let { (principal, fee, earlyFee) ->
                jsonOf("billId" to plan.id, "earlyRepaymentFee" to earlyFee, "instalmentFee" to fee,
                    "payableTotal" to principal + fee + earlyFee, "surplusPrincipalAmount" to principal)
            })
        }
        for ((path, method) in listOf("repayment/get-repayment-code" to 1, "repayment/se/get-repayment-code" to 2)) {
            router.post(path) { req ->
                val account = account(req)
                val id = req.need("billId")
                val code = when (req.int("billType", 1)) {
                    1 -> bill(account, id).also {
                        if (it.surplus <= 0) throw ApiError(200, Codes.NOT_ALLOWED, "Nothing is owed on this bill")
                    }.let { newCode(account, 1, it.id, it.surplus, method) }
                    2 -> early(plan(account, id)).let { (principal, fee, earlyFee) ->
                        if (principal <= 0) throw ApiError(200, Codes.NOT_ALLOWED, "This instalment has no periods left to pay off")
                        newCode(account, 2, id, principal + fee + earlyFee, method)
                    }
                    else -> throw ApiError(400, Codes.PARAM_MISSING, "Unknown billType")
                }
                ok(codeView(code))
            }
        }
        for ((path, method) in listOf("repayment/create-repayment-code-for-overdue" to 1, "repayment/se/create-repayment-code-for-overdue" to 2)) {
            router.post(path) { req ->
                val account = account(req)
                val total = bills(account).filter { it.status == 5 }.sumOf { it.surplus }
                if (total <= 0) throw ApiError(200, Codes.NOT_ALLOWED, "There is no overdue bill")
                val sent = req.str("payableSurplusTotal", "repaymentAmount", "amount")?.toDoubleOrNull()?.toLong()
                    ?: throw ApiError(400, Codes.PARAM_MISSING, "payableSurplusTotal is required")
                // the app lets the user repay part of what is overdue (RepaymentFragment caps the amount at the total it showed)
                if (sent <= 0) throw ApiError(400, Codes.PARAM_MISSING, "The amount must be above 0")
                if (sent > total) throw ApiError(200, Codes.CONFLICT, "The overdue amount has changed, please refresh")
                ok(codeView(newCode(account, 3, null, sent, method)))
            }
        }
        // The counter's side of a repayment code (a store or bank paying it in); not called by the app.
        router.post("counter/pay/{qrCode}") { req ->
            val code = repayCodes.remove(req.need("qrCode")) ?: throw ApiError(404, Codes.NOT_FOUND, "Repayment code not found")
            if (code.expire < store.now()) throw ApiError(400, Codes.NOT_ALLOWED, "Repayment code expired")
            pay(accounts.getValue(code.owner), code)
            ok(null)
        }
        router.get("repayment/record/list-repayment-record") { req ->
            val account = account(req)
            val id = req.str("queryId")
            val list = when (req.str("queryType")) {
                "1" -> account.repayments.filter { it.billId == id }
                "2" -> account.plans.firstOrNull { it.id == id }?.let { plan ->
                    val billIds = plan.items.map { Bill(account, it.month).id }
                    account.repayments.filter { it.planId == plan.id || it.billId in billIds }
                } ?: emptyList()
                else -> account.repayments
            }
            ok(list.sortedByDescending { it.time }.map {
                jsonOf("repaymentAmount" to it.amount, "repaymentBillId" to it.id, "repaymentTime" to store.timeText(it.time), "repaymentMethod" to method(it.method))
            })
        }
        router.get("repayment/record/get-repayment-record-detail") { req ->
            val account = account(req)
            val repayment = account.repayments.firstOrNull { it.id == req.need("repaymentBillId") } ?: throw ApiError(404, Codes.NOT_FOUND, "Repayment record not found")
            val bill = repayment.billId?.let { bill(account, it) }
            val plan = repayment.planId?.let { plan(account, it) }
            ok(jsonOf("billId" to (bill?.id ?: plan?.id), "billNo" to repayment.id, "billMonth" to (bill?.month ?: monthOf(plan!!.time)).toString(),
                "repaymentAmount" to repayment.amount, "repaymentTime" to store.timeText(repayment.time),
                "billViewStatus" to bill?.let { billStatus(it.status) }, "repaymentMethod" to method(repayment.method),
                "repaymentType" to listOf(status(1, "BILL", "Bill repayment"), status(2, "EARLY", "Early settlement"), status(3, "OVERDUE", "Overdue repayment"))[repayment.type - 1],
                "repaymentSource" to status(1, "APP", "App")))
        }

        router.get("instalment/get-default-instalment") { req ->
            val bill = instalmentBill(account(req), req.need("billId"))
            val schedule = schedule(bill.principalSurplus, BILL_COUNTS.last(), bill.month.plusMonths(1), true)
            ok(jsonOf("amount" to schedule.sumOf { it.principal + it.fee }, "billId" to bill.id, "billMonth" to bill.month.toString(),
                "instalmentAmount" to bill.principalSurplus, "instalmentCount" to BILL_COUNTS.last(), "instalmentCounts" to BILL_COUNTS,
                "payableAmount" to bill.surplus, "repaymentDay" to bill.lastRepaymentDay.toString(), "surplusAmount" to bill.surplus - bill.principalSurplus,
                "totalRate" to rate(BILL_COUNTS.last()), "minInstalmentAmount" to MIN_INSTALMENT, "maxInstalmentAmount" to bill.principalSurplus,
                "yearRate" to "%.2f".format(MONTH_RATE * 12), "itemList" to schedule.map { itemView(it) }))
        }
        router.post("instalment/trial-repayment-plan") { req ->
            val (bill, count, amount) = planRequest(req)
            val schedule = schedule(amount, count, bill.month.plusMonths(1), true)
            ok(jsonOf("amount" to schedule.sumOf { it.principal + it.fee }, "instalmentAmount" to amount, "instalmentCount" to count,
                "surplusAmount" to bill.surplus - amount, "totalRate" to rate(count), "itemList" to schedule.map { itemView(it) }))
        }
        router.post("instalment/save-instalment") { req ->
            val (bill, count, amount) = planRequest(req)
            val plan = Plan(store.newId("IP"), 1, bill.id, null, "Bill ${bill.month}", amount, store.now(), schedule(amount, count, bill.month.plusMonths(1), true))
            bill.account.plans.add(plan)
            ok(jsonOf("detailId" to plan.id))
        }
        router.get("instalment/get-instalment-detail") { req ->
            val account = account(req)
            val plan = plan(account, req.need("detailId"))
            val rows = plan.items.map { item -> item to if (item.settledEarly || item.month > month(today())) null else Bill(account, item.month) }
            val itemState = { item: Item, bill: Bill? -> when {
                item.settledEarly || (bill != null && bill.status != 2 && bill.surplus == 0L) -> status(2, "PAID", "Paid")
                bill?.status == 5 -> status(3, "OVERDUE", "Overdue")
                else -> status(1, "UNPAID", "To be paid")
            } }
            val unpaid = rows.filter { (item, bill) -> itemState(item, bill).get("code").asInt != 2 }
            val penalty = rows.mapNotNull { it.second }.distinctBy { it.id }.filter { it.status == 5 }.sumOf { it.penalty }
            val state = when {
                unpaid.isEmpty() -> status(2, "FINISHED", "Finished")
                rows.any { (_, bill) -> bill?.status == 5 } -> status(3, "OVERDUE", "Overdue")
                else -> status(1, "IN_PROGRESS", "In progress")
            }
            val source = if (plan.source == 1) status(1, "BILL", "Bill instalment") else status(2, "SCAN_PAY", "Scan-code instalment")
            ok(jsonOf("hasOverdueBill" to if (bills(account).any { it.status == 5 }) 1 else 0, "instalmentCount" to plan.items.size,
                "instalmentDay" to dayOf(plan.time).toString(), "instalmentId" to plan.id,
                "instalmentMonth" to monthOf(plan.time).toString(), "payableFee" to plan.items.sumOf { it.fee },
                "payableSurplusTotal" to unpaid.sumOf { it.first.principal + it.first.fee } + penalty, "payableTotal" to plan.items.sumOf { it.principal + it.fee },
                "penaltyAmount" to penalty, "showRepaymentButton" to if (early(plan).first > 0) 1 else 0,
                "itemList" to rows.map { (item, bill) ->
                    jsonOf("payableAmount" to item.principal + item.fee, "payableFee" to item.fee, "payableId" to item.id,
                        "penaltyAmount" to if (bill?.status == 5) bill.penalty else 0L, "repaymentDay" to item.month.plusMonths(1).atDay(REPAYMENT_DAY).toString(),
                        "currentPeriod" to "${item.period}/${plan.items.size}", "instalmentStatus" to itemState(item, bill), "instalmentDetailViewStatus" to itemState(item, bill))
                },
                "billId" to (plan.billId ?: ""), "subject" to plan.subject, "detailId" to plan.id, "tradeNo" to (plan.tradeNo ?: ""),
                "instalmentSource" to source, "billType" to source, "status" to state, "instalmentTime" to store.timeText(plan.time)))
        }

        router.get("payment/pay/scan-code-pay") { req ->
            val account = account(req)
            val trade = pendingTrade(account, req.need("tradeNo"))
            val amount = trade.get("amount").asLong
            ok(jsonOf("currency" to jsonOf("currency" to "THB", "description" to "Thai Baht", "symbol" to "฿"),
                "firstRepayDate" to month(today()).plusMonths(1).atDay(REPAYMENT_DAY).toString(), "instalmentAmount" to amount,
                "rate" to "%.4f".format(MONTH_RATE), "tradeNo" to trade.s("trade_no"),
                "repayPlans" to (listOf(1) + COUNTS).map { count ->
                    val schedule = schedule(amount, count, month(today()))
                    jsonOf("periodRepayAmount" to schedule.first().let { it.principal + it.fee },
                        "periods" to status(count, count.toString(), if (count == 1) "Pay in full" else "$count months"),
                        "recommend" to if (count == COUNTS.first()) 1 else 0, "repayDateType" to status(REPAYMENT_DAY, REPAYMENT_DAY.toString(), "Day $REPAYMENT_DAY of each month"),
                        "charge" to schedule.first().fee)
                }))
        }
        router.post("payment/pay/scan-code-pay-confirm") { req ->
            val account = account(req)
            val pending = pendingTrade(account, req.need("tradeNo"))
            val amount = pending.get("amount").asLong
            val periods = req.int("periods", 0)
            if (req.need("instalmentAmount").toDouble().toLong() != amount) throw ApiError(SCAN_REFUSED, SCAN_MISMATCH, "The amount does not match the order")
            if (periods != 1 && periods !in COUNTS) throw ApiError(SCAN_REFUSED, SCAN_MISMATCH, "Instalments of $periods months are not offered")
            if (bills(account).any { it.status == 5 }) throw ApiError(SCAN_REFUSED, SCAN_OVERDUE, "Please repay your overdue bill first")
            if (amount > available(account)) throw ApiError(SCAN_REFUSED, SCAN_NO_CREDIT, "Not enough credit available")
            val trade = Trade(pending.s("trade_no")!!, "OUT" + pending.s("trade_no"), amount, store.now(), pending.s("subject")!!, pending.s("merchant")!!)
            if (periods > 1) {
                val plan = Plan(store.newId("IP"), 2, null, trade.tradeNo, trade.subject, amount, trade.time, schedule(amount, periods, month(today())))
                account.plans.add(plan)
                trade.instalmentId = plan.id
            }
            account.trades.add(trade)
            account.pending.remove(trade.tradeNo)
            ok(jsonOf("tradeNo" to trade.tradeNo, "outTradeNo" to trade.outTradeNo, "paymentAmount" to amount, "paymentTime" to store.timeText(trade.time),
                "buyerId" to account.user.s("open_user_id"), "tradeStatus" to "TRADE_SUCCESS", "merchantName" to trade.merchant))
        }
        router.get("fau/customer/user/payment/fcp/credit_latest_pay") { req ->
            val trade = accounts[req.user(store).s("id")]?.trades?.maxByOrNull { it.time } ?: throw ApiError(404, Codes.NOT_FOUND, "No credit payment yet")
            jsonOf("trade_no" to trade.tradeNo, "out_trade_no" to trade.outTradeNo, "payment_amount" to trade.amount,
                "payment_time" to store.timeText(trade.time), "buyer_id" to req.user(store).s("open_user_id"), "trade_status" to "TRADE_SUCCESS",
                "merchant_name" to trade.merchant)
        }

        router.get("auth/file/app/get-upload-info") { req ->
            val user = creditUser(req)
            val name = req.need("fileName")
            val key = "${req.str("folder") ?: "fcp"}/${store.newId()}-$name"
            // the OBS client puts it to the image host's bucket fcp (ImageUploads)
            store.imageKeys["$BUCKET/$key"] = user.s("id")!!
            val url = "${store.config.s("file_url")}/$key"
            // the app hands objectUrl to the OBS client as its endpoint (scheme, host and port): it puts the file to /fcp/<key> here
            val endpoint = java.net.URL(url).let { "${it.protocol}://${it.authority}" }
            // The upload credentials here are placeholders: access key "local", and empty
            // signature, secretKey and securityToken. Real OBS uploads need signed or temporary
            // credentials; here the client simply PUTs to the local file host.
            ok(jsonOf("accessKeyId" to "local", "bucketName" to BUCKET, "contentType" to if (name.endsWith(".png")) "image/png" else "image/jpeg",
                "date" to store.timeText(), "objectKey" to key, "objectUrl" to endpoint, "uploadUrl" to url, "endpoint" to store.config.s("file_url"),
                "signature" to "", "cname" to 0, "secretKey" to "", "securityToken" to ""))
        }
        router.get("auth/file/get-object-url") { req ->
            val key = req.need("key")
            if (!uploads.granted(creditUser(req), "$BUCKET/$key")) throw ApiError(404, Codes.NOT_FOUND, "File not found")
            ok(jsonOf("key" to key, "url" to "${store.config.s("file_url")}/$key"))
        }
    }

    /** Pays a counter code in: to its bill, to a plan's remaining periods, or across overdue bills, oldest first. */
    private fun pay(account: Account, code: RepayCode) {
        when (code.kind) {
            1 -> account.repayments.add(Repayment(store.newId("RP"), code.amount, store.now(), code.method, 1, code.target, null))
            2 -> {
                val plan = plan(account, code.target!!)
                val (principal, fee, earlyFee) = early(plan)
                if (code.amount != principal + fee + earlyFee) throw ApiError(400, Codes.CONFLICT, "The amount owed has changed, please get a new code")
                plan.items.filter { it.month > month(today()) }.forEach { it.settledEarly = true }
                account.repayments.add(Repayment(store.newId("RP"), code.amount, store.now(), code.method, 2, null, plan.id))
            }
            else -> {
                var left = code.amount
                for (bill in bills(account).filter { it.status == 5 }.sortedBy { it.month }) {
                    val part = minOf(left, bill.surplus)
                    if (part > 0) account.repayments.add(Repayment(store.newId("RP"), part, store.now(), code.method, 3, bill.id, null))
                    left -= part
                }
            }
        }
    }

    /** The principal of the periods not yet billed, the fee of the next one, and 1% of that principal for settling early. */
    private fun early(plan: Plan): Triple<Long, Long, Long> {
        val rest = plan.items.filter { it.month > month(today()) && !it.settledEarly }
        val principal = rest.sumOf { it.principal }
        return Triple(principal, rest.firstOrNull()?.fee ?: 0L, Math.round(principal * EARLY_FEE_RATE))
    }

    /** Equal parts of [principal] and of the fee over [count] months from [first]; the remainders go to the first period.
     *  Paying a scan-code trade in full is [charged] no fee; a bill's plan is charged for each of its months. */
    private fun schedule(principal: Long, count: Int, first: YearMonth, charged: Boolean = count > 1): List<Item> {
        val fee = if (!charged) 0L else Math.round(principal * MONTH_RATE * count)
        return (1..count).map { period ->
            Item(store.newId("II"), period, principal / count + if (period == 1) principal % count else 0,
                fee / count + if (period == 1) fee % count else 0, first.plusMonths(period - 1L))
        }
    }

    private fun itemView(item: Item) = jsonOf("repaymentAmount" to item.principal + item.fee,
        "repaymentDay" to item.month.plusMonths(1).atDay(REPAYMENT_DAY).toString(), "repaymentFee" to item.fee, "currentPeriod" to item.period.toString())

    private fun planRequest(req: Req): Triple<Bill, Int, Long> {
        val bill = instalmentBill(account(req), req.need("billId"))
        val count = req.need("instalmentCount").toDouble().toInt()
        val amount = req.need("repaymentAmount").toDouble().toLong()
        if (count !in BILL_COUNTS) throw ApiError(400, Codes.PARAM_MISSING, "Instalments of $count months are not offered")
        if (amount < MIN_INSTALMENT || amount > bill.principalSurplus) throw ApiError(400, Codes.PARAM_MISSING, "The amount must be between $MIN_INSTALMENT and ${bill.principalSurplus}")
        return Triple(bill, count, amount)
    }

    private fun instalmentBill(account: Account, id: String): Bill =
        bill(account, id).also { if (!it.canInstalment) throw ApiError(200, Codes.NOT_ALLOWED, "This bill can't be put into instalments") }

    private fun newCode(account: Account, kind: Int, target: String?, amount: Long, method: Int): RepayCode {
        repayCodes.values.removeIf { it.owner == account.user.s("id") && it.kind == kind && it.target == target }
        val code = RepayCode(store.code(18), account.user.s("id")!!, kind, target, amount, method, store.now() + CODE_SECONDS)
        repayCodes[code.code] = code
        store.log("Repayment code ${code.code}: ${code.amount} (pay it with POST /counter/pay/${code.code})")
        return code
    }

    private fun codeView(code: RepayCode): JsonObject {
        val image = qrPng(code.code)
        return if (code.method == 1) jsonOf("qrCode" to code.code, "repaymentAmount" to code.amount, "timeRemaining" to code.expire - store.now(),
            "expireTime" to store.timeText(code.expire), "qrImage" to image)
        else jsonOf("expireTime" to store.timeText(code.expire), "name" to accounts.getValue(code.owner).user.s("mobile"), "qrCode" to code.code,
            "qrImage" to image, "ref1" to code.owner, "ref2" to code.code, "repaymentAmount" to code.amount)
    }

    /** The QR code of [text] as the app decodes it: a PNG in Base64. */
    private fun qrPng(text: String): String {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val png = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) png.setRGB(x, y, if (matrix.get(x, y)) 0 else 0xFFFFFF)
        return Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(png, "png", it) }.toByteArray())
    }

    private fun billData(bill: Bill): JsonObject = jsonOf("billCount" to bill.consume.size + bill.items.size, "billId" to bill.id,
        "billMonth" to bill.month.toString(), "billStatus" to billStatus(bill.status), "billViewStatus" to billStatus(bill.status),
        "billingCycleDayEnd" to bill.month.atEndOfMonth().toString(), "billingCycleDayStart" to bill.month.atDay(1).toString(),
        "consumeDetailGroups" to (bill.consume.map { dayOf(it.time) to jsonOf("amount" to it.amount, "category" to status(1, "CONSUME", "Purchase"),
            "detailId" to it.tradeNo, "title" to it.subject, "instalmentId" to "") } +
            bill.items.map { (plan, item) -> dayOf(plan.time) to jsonOf("amount" to item.principal + item.fee, "category" to status(2, "INSTALMENT", "Instalment"),
                "detailId" to item.id, "title" to "${plan.subject} ${item.period}/${plan.items.size}", "instalmentId" to plan.id) })
            .groupBy({ it.first }, { it.second }).toSortedMap(reverseOrder()).map { (day, details) -> jsonOf("billDetailList" to details, "orderDay" to day.toString()) },
        "instalmentAmount" to bill.instalmentOut,
        "instalmentList" to bill.items.map { (plan, item) -> jsonOf("amount" to item.principal + item.fee, "billMonth" to bill.month.toString(),
            "currentPeriod" to "${item.period}/${plan.items.size}", "detailId" to plan.id) },
        "lastRepaymentDay" to bill.lastRepaymentDay.toString(), "monthInstalmentStatus" to if (bill.plan != null) 1 else 0,
        "paidTotal" to bill.paidTotal, "payableSurplusTotal" to bill.surplus, "payableTotal" to bill.payableTotal,
        "repaymentFlag" to if (bill.status == 3) 1 else 0, "showInstalmentButton" to if (bill.canInstalment) 1 else 0)

    private fun billStatus(code: Int) = when (code) {
        2 -> status(2, "UNBILLED", "Not billed yet")
        3 -> status(3, "TO_REPAY", "To repay")
        4 -> status(4, "INSTALMENT", "In instalments")
        5 -> status(5, "OVERDUE", "Overdue")
        else -> status(6, "PAID_OFF", "Paid off")
    }

    private fun method(code: Int) = if (code == 1) status(1, "QR_CODE", "QR code") else status(2, "SEVEN_ELEVEN", "7-Eleven counter")

    private fun status(code: Int, codeString: String, description: String) = jsonOf("code" to code, "codeString" to codeString, "description" to description)

    /** The months from the first trade or plan period up to this month, each as a bill. */
    private fun today(): LocalDate = LocalDate.now(store.clock.withZone(ZONE))

    private fun bills(account: Account): List<Bill> {
        val now = month(today())
        var month = (account.trades.map { monthOf(it.time) } + account.plans.flatMap { p -> p.items.map { it.month } }).minOrNull()?.coerceAtMost(now) ?: now
        val bills = ArrayList<Bill>()
        while (month <= now) {
            val bill = Bill(account, month)
            if (bill.payableTotal > 0 || month == now) bills.add(bill)
            month = month.plusMonths(1)
        }
        return bills
    }

    private fun bill(account: Account, id: String): Bill = bills(account).firstOrNull { it.id == id } ?: throw ApiError(404, Codes.NOT_FOUND, "Bill not found")

    private fun plan(account: Account, id: String): Plan = account.plans.firstOrNull { it.id == id } ?: throw ApiError(404, Codes.NOT_FOUND, "Instalment not found")

    private fun pendingTrade(account: Account, tradeNo: String): JsonObject = account.pending[tradeNo]
        ?: throw ApiError(SCAN_REFUSED, if (account.trades.any { it.tradeNo == tradeNo }) SCAN_PAID else SCAN_NOT_FOUND,
            if (account.trades.any { it.tradeNo == tradeNo }) "This order is already paid" else "Order not found")

    /** What is owed on principal (bills up to now, periods billed later) taken from the limit. */
    private fun available(account: Account): Long {
        val now = month(today())
        val billed = bills(account).sumOf { it.principalSurplus }
        val later = account.plans.flatMap { it.items }.filter { it.month > now && !it.settledEarly }.sumOf { it.principal }
        return account.limit - billed - later
    }

    private fun config(user: JsonObject): JsonObject {
        val opened = accounts.containsKey(user.s("id"))
        return jsonOf("inWhitelist" to if (opened) 1 else 0, "itemDictionary" to jsonOf(
            "app_cfgfile_url" to "${store.config.s("file_url")}/fcp/config.json", "app_cfgfile_ver" to "1",
            "fcp_contract_ver" to "1", "contact_upload_status" to "0"))
    }

    private fun application(user: JsonObject): Application = applications.getOrPut(user.s("id")!!) { Application() }

    /** The caller's application, open to changes (no credit line yet, not under review) and at least at [step]. */
    private fun applying(req: Req, step: Int = 0): Pair<JsonObject, Application> {
        val user = creditUser(req)
        if (accounts.containsKey(user.s("id"))) throw ApiError(200, Codes.NOT_ALLOWED, "Credit pay is already opened for this account")
        val application = application(user)
        if (application.reviewing) throw ApiError(200, Codes.NOT_ALLOWED, "The application is under review")
        if (application.step < step) throw ApiError(200, Codes.NOT_ALLOWED, "Please finish the earlier steps first")
        return user to application
    }

    /** Whether another user's application or credit line already holds this ID card number. */
    private fun takenBy(idCard: String?, user: JsonObject): Boolean = applications.any { (id, application) ->
        id != user.s("id") && application.info.getAsJsonObject("certification")?.s("idCard") == idCard
    } || accounts.values.any { it.user !== user && it.user.getAsJsonObject("id_card")?.s("idCard") == idCard }

    private fun penaltyRate(account: Account) = "%.4f".format(java.util.Locale.ROOT, account.penaltyRate)

    /** The caller's credit account, by the token from open-login (bearer) or by a session whose user holds one. */
    private fun account(req: Req): Account {
        val user = creditUser(req)
        return accounts[user.s("id")] ?: throw ApiError(403, Codes.NOT_ALLOWED, "Credit pay is not opened for this account")
    }

    private fun creditUser(req: Req): JsonObject {
        req.header("Authorization")?.removePrefix("Bearer")?.trim()?.let { tokens[it] }?.let { return it }
        val user = runCatching { req.user(store) }.getOrNull()
        return user?.takeIf { tokens.containsValue(it) } ?: throw ApiError(401, CREDIT_TOKEN_EXPIRED, "Credit pay session expired, please log in again")
    }

    private fun ok(data: Any?) = Reply(CREDIT_SUCCESS, data)

    companion object {
        const val CREDIT_SUCCESS = 0
        const val CREDIT_LOGIN_FAILED = 800101
        const val CREDIT_TOKEN_EXPIRED = 800102
        /** Scan-to-pay refusals come in a 200 reply with their code: InstalmentDataSource reads a code only from a 2xx body. */
        const val SCAN_REFUSED = 200
        const val SCAN_NOT_FOUND = 820001
        const val SCAN_MISMATCH = 820005
        const val SCAN_PAID = 820006
        const val SCAN_OVERDUE = 820008
        const val SCAN_NO_CREDIT = 820009
        const val OCR_FAILED = 200008
        const val ID_CARD_TAKEN = 200009
        const val MAX_LIMIT = 5000000L
        const val DEFAULT_PENALTY_RATE = 0.0005
        const val REPAYMENT_DAY = 15
        const val MIN_INSTALMENT = 10000L
        const val MONTH_RATE = 0.01
        const val EARLY_FEE_RATE = 0.01
        const val CODE_SECONDS = 30 * 60L
        /** The image host's bucket of credit pay's uploads. */
        const val BUCKET = "fcp"
        val COUNTS = listOf(2, 3, 6)
        /** The months a bill can be spread over: the instalment form's two choices (first_phase 1, second_phase 2). */
        val BILL_COUNTS = listOf(1, 2)

        private fun month(day: LocalDate): YearMonth = YearMonth.from(day)
        private fun dayOf(seconds: Long): LocalDate = Instant.ofEpochSecond(seconds).atZone(ZONE).toLocalDate()
        private fun monthOf(seconds: Long): YearMonth = YearMonth.from(dayOf(seconds))
        private fun rate(count: Int) = "%.4f".format(MONTH_RATE * count)
        private val ZONE: ZoneId = ZoneId.of("Asia/Bangkok")
    }
}
