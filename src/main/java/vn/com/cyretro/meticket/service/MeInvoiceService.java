/*
 * Wraps every remote call the app makes as a static method that starts a request on one of several
 * remote services and hands its outcome to a caller-supplied OnResponse callback. Each wrapper
 * builds a service proxy for a base URL, runs the request on the RxJava I/O scheduler, switches
 * back to the Android main thread, and subscribes one of several subscriber classes that carry the
 * callback. Most wrappers return the Subscription so the caller can cancel it; if building the
 * request throws, the caller instead gets a no-op subscription and the exception goes to
 * handleException. The shared helpers near the end handle HTTP 401 errors by logging in again with
 * the cached credentials, and catch invalid-token replies by posting a change-password event. A
 * few values in the shared cache keep these steps from running twice at once.
 */
package vn.com.cyretro.meticket.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DataResponseSubscriber;
import unnamed.ResultListSubscriber;
import unnamed.NoOpSubscription;
import unnamed.NoOpSubscription2;
import unnamed.NoOpSubscription3;
import unnamed.ServiceResponseSubscriber;
import unnamed.ReLoginSubscriber;
import unnamed.ResultSubscriber;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.controller.login.LoginActivity;
import vn.com.cyretro.meticket.entity.AddObjectEntity;
import vn.com.cyretro.meticket.entity.BaseRequestNPS;
import vn.com.cyretro.meticket.entity.DeleteTicketParam;
import vn.com.cyretro.meticket.entity.DeviceInfo;
import vn.com.cyretro.meticket.entity.FeedbackWrapperEntity;
import vn.com.cyretro.meticket.entity.InvoiceFilterEntity;
import vn.com.cyretro.meticket.entity.PINSetting;
import vn.com.cyretro.meticket.entity.PublishMultiInvoiceDataBody;
import vn.com.cyretro.meticket.entity.PublishTicketParam;
import vn.com.cyretro.meticket.entity.RemoveInvoiceBodyEntity;
import vn.com.cyretro.meticket.entity.ReqestAddEsignDevice;
import vn.com.cyretro.meticket.entity.RequestCheckStatusApproved;
import vn.com.cyretro.meticket.entity.RequestDelete;
import vn.com.cyretro.meticket.entity.RequestFeedbackNPS;
import vn.com.cyretro.meticket.entity.RequestSatisfaction;
import vn.com.cyretro.meticket.entity.RequestUpdateNPS;
import vn.com.cyretro.meticket.entity.RequestUpdateSurvey;
import vn.com.cyretro.meticket.entity.RequestUsedInvoice;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.SendDeleteEmailTicketParam;
import vn.com.cyretro.meticket.entity.SendMailBodyEntity;
import vn.com.cyretro.meticket.entity.SendMultiInvoiceBodyEntity;
import vn.com.cyretro.meticket.event.OnChangePass;

import static vn.com.cyretro.meticket.common.MISACommon.convertObjectToJson;
import static vn.com.cyretro.meticket.common.MISACommon.generateUID;
import static vn.com.cyretro.meticket.common.MISACommon.handleException;

/**
 * Stateless holder of static request wrappers; apart from the mutable base URL fields it keeps no
 * state of its own, and all cross-call state lives in the shared cache singleton.
 */
public class MeInvoiceService {

    /**
     * These base URLs are public, non-final statics read each time a proxy is built, so assigning
     * a new value changes the target of every later request but not of requests already started.
     */
    public static String BASE_URL = "https://app.billing.example/api/v2/";
    public static String BASE_URL_NPS = "https://apiNPS.vendor.example/";
    public static String FEED_BACK_URL = "https://support.crm.example/Feedback/";
    public static String TAX_CODE_URL = "https://k8s.vendor.example/org-info/";
    public static String PREVIEW_INVOICE_URL = " https://test.billing.example/";
    /**
     * Compile-time constant; the methods below do not read it.
     */
    public static final boolean isRelease = true;

    /**
     * Builds an interface proxy for the main base URL on every call, so each wrapper below picks
     * up the current value of BASE_URL when it runs.
     */
    public static IMeInvoiceService getMeInvoiceService() {
        return MeInvoiceClient.getClient(BASE_URL).create(IMeInvoiceService.class);
    }

    /**
     * Same proxy interface, but aimed at the survey/NPS host; only the NPS token, survey list,
     * cancel and feedback wrappers use it.
     */
    public static IMeInvoiceService getMeInvoiceNPSService() {
        return MeInvoiceClient.getClient(BASE_URL_NPS).create(IMeInvoiceService.class);
    }

    /**
     * Proxy aimed at the feedback host, used only by feedBackHistory and feedBack.
     */
    public static IMeInvoiceService getMeInvoiceFeedbackService() {
        return MeInvoiceClient.getClient(FEED_BACK_URL).create(IMeInvoiceService.class);
    }

    /**
     * Proxy aimed at the tax-code lookup host, used only by getCompanyByTaxCode.
     */
    public static IMeInvoiceService getMeInvoiceTaxCodeService() {
        return MeInvoiceClient.getClient(TAX_CODE_URL).create(IMeInvoiceService.class);
    }

    /**
     * Proxy aimed at the preview host, used only by previewUsedInvoice.
     */
    public static IMeInvoiceService getMeInvoicePreviewService() {
        return MeInvoiceClient.getClient(PREVIEW_INVOICE_URL).create(IMeInvoiceService.class);
    }

    /**
     * Every wrapper that returns a Subscription follows this pattern: default to a no-op
     * subscription, build and subscribe the request inside a try block, and return whichever
     * subscription was set.
     */
    public static Subscription getAuthMethod(String taxCode, OnResponse onResponse) {
        // Starting from a no-op subscription means the caller never gets null, even when building
        // the request throws before a real subscription exists, so an unsubscribe call on the
        // result is always possible.
        Subscription subscription = new NoOpSubscription();
        try {
            // subscribeOn moves the network work onto the I/O pool and observeOn delivers the
            // result on the main thread, so the callback may touch views; removing observeOn would
            // run the callback on a background thread.
            subscription = getMeInvoiceService().getAuthMethod(taxCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing land here; failures of the
            // request itself reach the subscriber, and in this case the callback is not told about
            // it.
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getConfigTaxCode(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            // The fixed key asks the server for the tax-code validation setting; a different key
            // would return a different configuration entry.
            subscription = getMeInvoiceService().getConfigTaxCode("ValidateTaxCodeMethod").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription login(String taxCode, String userName, String password, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            // Sends the tax code first and a fresh generated UID second, followed by the grant
            // type "password" and the credentials; the argument order matches this particular
            // interface overload and differs from the one below.
            subscription = getMeInvoiceService().login(taxCode, generateUID(), "password", userName, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Overload that also passes a remember-me value; reLogin uses the same overload with "false".
     */
    public static Subscription login(String taxCode, String userName, String password, String remember_me, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            // In this overload the grant type comes second and the generated UID fifth, just
            // before remember_me; swapping the two overloads' argument orders would send the UID
            // where the grant type is expected.
            subscription = getMeInvoiceService().login(taxCode, "password", userName, password, generateUID(), remember_me).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription reSendOTP(String userName, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().reSendOTP(userName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Builds a filtered page of invoices from the filter's date range, statuses and free-text
     * filter.
     */
    public static Subscription getInvoice(InvoiceFilterEntity filter, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            Calendar c = Calendar.getInstance();
            // The filter stores its dates as strings; they are parsed, passed through a Calendar
            // and formatted again so the server always receives the yyyy-MM-dd pattern, whatever
            // string form the filter holds.
            c.setTime((DateTimeUtils.getDateFromString(filter.getFromDate())).toDate());
            // For example, a from date parsed as the fifth day of the third month comes out as a
            // string ending in "-03-05", zero-padded by the pattern.
            String fromDate = DateTimeUtils.convertDateToString(c.getTime(), "yyyy-MM-dd");

            // A new Calendar is taken for the to date so no field from the from date carries over.
            c = Calendar.getInstance();
            c.setTime((DateTimeUtils.getDateFromString(filter.getToDate())).toDate());
            String toDate = DateTimeUtils.convertDateToString(c.getTime(), "yyyy-MM-dd");
            // Payment status is only sent when the cached payment-config flag is true; otherwise
            // an empty string goes out, so a pay-status choice left in the filter has no effect
            // for accounts without that setting.
            String payStatus = MISACache.getInstance().getBoolean("IS_HAS_PAYMENT_CONFIG") ? filter.getPayStatus() : "";
            // The page size is fixed at 10 and the third argument is always an empty string;
            // filter.getStart() supplies the paging position.
            subscription = getMeInvoiceService().getInvoice(filter.getStart(), 10, "", fromDate, toDate, filter.getPublishStatus(),
                    filter.getInvoiceStatus(), filter.getSendInvoiceStatus(), payStatus, filter.getFilter()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getPermission(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getPermission().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getListBank(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getListBank().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getSignConfigFromDB(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getSignConfigFromDB().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getNumberFormatOption(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getNumberFormatOption().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Passes the id through unchanged and returns the subscription for cancelling.
     */
    public static Subscription getCheckedAuditingLog(String id, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getCheckedAuditingLog(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Unlike the other wrappers this returns nothing, so the caller cannot cancel the lookup; it
     * uses the tax-code host and a DataResponseSubscriber.
     */
    public static void getCompanyByTaxCode(String taxCode, OnResponse onResponse) {
        try {
            getMeInvoiceTaxCodeService().getCompanyByTaxCode(taxCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
    }

    public static Subscription getUserConfig(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getUserConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getUserInfo(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * The ids string goes to the server as given; any joining of several ids has to be done by the
     * caller.
     */
    public static Subscription deleteInvoice(String invoiceGroupIds, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().deleteInvoice(invoiceGroupIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getCompanyInfo(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getCompanyInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getListUsedTemp(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getListUsedTemp().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Always requests templates with the fixed argument "0".
     */
    public static Subscription getListInvoiceTemplate(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getListInvoiceTemplate("0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Passes the invoice id through unchanged to the main service.
     */
    public static Subscription getInvoiceDetail(String invoiceId, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getInvoiceDetail(invoiceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Only templateId is percent-encoded with Uri.encode, so characters such as spaces or slashes
     * in it cannot break the request path or query; type and partnerTaxCode go as they are.
     */
    public static Subscription getDataImageTemplate(String templateId, int type, String partnerTaxCode, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getDataImageTemplate(Uri.encode(templateId), type, partnerTaxCode)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Fetches a ticket by id for the given partner tax code on the main service.
     */
    public static Subscription getDetailTicket(String id, String partnerTaxCode, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getTransactionTicket(id, partnerTaxCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
            // The only wrapper that also reports a build-time failure to the caller, with a null
            // Throwable, so onError implementations for this call must accept null.
            onResponse.onError(null);
        }
        return subscription;
    }

    public static Subscription checkedTicket(String id, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().checkedTicket(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Passes the invoice id through unchanged and returns the subscription for cancelling.
     */
    public static Subscription getUpdateInvoice(String id, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getUpdateInvoice(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Same pattern as the other wrappers, but the fallback is a NoOpSubscription2 instead of
     * NoOpSubscription.
     */
    public static Subscription updateNoteTicket(String id, String note, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription2();
        try {
            subscription = getMeInvoiceService().updateNoteTicket(id, note).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }


    /**
     * Only timeFrameType is sent to the chart endpoint.
     */
    public static Subscription getDashboardDataForChart(String timeFrameType, String period, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getDashboardReportChart(timeFrameType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getExtension(String contractId, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getExtension(contractId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getDashboardPublicStatus(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getDashboardPublicStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getDashboardStatusInvoice(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getDashboardStatusInvoice().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Preview requests use DataResponseSubscriber rather than ServiceResponseSubscriber, so the
     * callback receives whatever that subscriber passes on for this reply type.
     */
    public static Subscription previewInvoice(String invoiceGroupID, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().previewInvoice(invoiceGroupID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Takes the list of group ids as one string, exactly as the caller formatted it.
     */
    public static Subscription previewTicket(String listInvoiceGroupID, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().previewTicket(listInvoiceGroupID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Sends the checked group ids as one string, exactly as the caller formatted it.
     */
    public static Subscription getInvoiceHistory(String listCheckedInvoiceGroupId, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getInvoiceHistory(listCheckedInvoiceGroupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getURLViewInvoice(String listCheckedInvoiceGroupId, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getURLViewInvoice(listCheckedInvoiceGroupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Ends the session and shows the login screen; it can be called from anywhere because it uses
     * the application context, not an activity.
     */
    public static void goToLogin() {
        try {
            // The cache is wiped before the login screen starts, so that screen and every later
            // request begin without cached tokens, credentials or flags.
            MISACache.getInstance().clearAll();
            Intent intent = new Intent(MEInvoiceApplication.getInstance(), LoginActivity.class);
            // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK
            // together with CLEAR_TOP removes the existing back stack so Back cannot return to a
            // logged-in screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MEInvoiceApplication.getInstance().startActivity(intent);

        } catch (Exception e) {
            handleException(e);
        }
    }

    public static Subscription getCustomField(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            // Always asks for custom fields with the fixed argument 1.
            subscription = getMeInvoiceService().getCustomFieldTicket(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }


    /**
     * The month number is forwarded unchanged; its range is not checked here.
     */
    public static Subscription GetRouteByCompany(int month, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().GetRouteByCompany(month).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Request bodies for the NPS calls are sent to the NPS host, and their replies go through
     * DataResponseSubscriber.
     */
    public static Subscription getTokenNPS(BaseRequestNPS baseRequestNPS, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceNPSService().getTokenNPS(baseRequestNPS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getListSurvey(BaseRequestNPS baseRequestNPS, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceNPSService().getListSurvey(baseRequestNPS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Although survey-related, this call and updateSubmitSurvey use the main service, not the NPS
     * host.
     */
    public static Subscription getSurveySubmit(String surveyId, String surveyUserMappingId, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getSurveySubmit(surveyId, surveyUserMappingId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription updateSubmitSurvey(RequestUpdateSurvey requestUpdateSurvey, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().updateSubmitSurvey(requestUpdateSurvey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Cancelling a survey goes to the NPS host with the given request body.
     */
    public static Subscription cancelSurvey(RequestUpdateNPS request, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceNPSService().cancelSurvey(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getResource(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getResource().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Sends the satisfaction request body to the main service, not to the NPS host.
     */
    public static Subscription getSatisfaction(RequestSatisfaction request, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getSatisfaction(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Feedback for NPS goes to the NPS host and is read by a DataResponseSubscriber.
     */
    public static Subscription feedbackNPS(RequestFeedbackNPS request, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceNPSService().feedbackNPS(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Fetches one route by id from the main service.
     */
    public static Subscription RouteDetailByID(String id, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().RouteDetailByID(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Same date handling and page size of 10 as getInvoice, but it adds the filter type and sends
     * no payment status.
     */
    public static Subscription getInvoiceStock(InvoiceFilterEntity filter, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            Calendar c = Calendar.getInstance();
            c.setTime((DateTimeUtils.getDateFromString(filter.getFromDate())).toDate());
            String fromDate = DateTimeUtils.convertDateToString(c.getTime(), "yyyy-MM-dd");

            c = Calendar.getInstance();
            c.setTime((DateTimeUtils.getDateFromString(filter.getToDate())).toDate());
            String toDate = DateTimeUtils.convertDateToString(c.getTime(), "yyyy-MM-dd");

            // Note the argument order here: type comes before the statuses, and send status comes
            // before invoice status, the reverse of getInvoice.
            subscription = getMeInvoiceService().getInvoiceStock(filter.getStart(), 10, "",
                    fromDate, toDate, filter.getType(), filter.getPublishStatus(),
                    filter.getSendInvoiceStatus(), filter.getInvoiceStatus(), filter.getFilter()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * The request body carries all the paging and filters; the fallback subscription is a
     * NoOpSubscription3.
     */
    public static Subscription getListUsedInvoice(RequestUsedInvoice requestUsedInvoice, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription3();
        try {
            subscription = getMeInvoiceService().getUsedInvoice(requestUsedInvoice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * The caller chooses only the start position; the page size is fixed at 10.
     */
    public static Subscription getNotification(int start, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getNotification(start, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription updateNotificationReadStatus(int navigationType, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            // Uses ResultSubscriber, unlike the other wrappers, so the callback gets the reply in
            // the form that subscriber delivers.
            subscription = getMeInvoiceService().updateNotificationReadStatus(navigationType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ResultSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * The whole list of group ids is sent as one argument; an empty list is passed through
     * unchecked.
     */
    public static Subscription updatePrintTime(ArrayList<String> listGroupID, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().updatePrintTime(listGroupID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * The code argument is forwarded unchanged to a lookup named for a list of ids.
     */
    public static Subscription getAccountObjectByListID(String AccountObjectCode, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getAccountObjectByListID(AccountObjectCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription downloadInvoice(String listInvoiceGroupID, String partnerTaxCode, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            // The partner tax code is passed before the group ids, the reverse of this method's
            // own parameter order, and a fixed "5" is always sent as the third argument.
            subscription = getMeInvoiceService().downloadInvoice(partnerTaxCode, listInvoiceGroupID, "5").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * The request body decides what is deleted; this method adds nothing.
     */
    public static Subscription deleteCustomerOrInventory(RequestDelete request, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().deleteCustomerOrInventory(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription updateInvoice(AddObjectEntity addObjectEntity, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().updateInvoice(addObjectEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Loads the data needed to replace the invoice with the given group id.
     */
    public static Subscription getReplaceInvoice(String invoiceGroudId, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getReplaceInvoice(invoiceGroudId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getListInvoiceTemplateRate(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getListInvoiceTemplateRate().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * All three arguments are forwarded unchanged; which of them the server uses depends on type.
     */
    public static Subscription suggestedValue(int type, String accountObjectCode, String itemCode, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().suggestedValue(type, accountObjectCode, itemCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Asks the main service for the approval state of a signing request.
     */
    public static Subscription checkEsignApproveStatus(RequestCheckStatusApproved requestCheckStatusApproved, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().checkEsignApproveStatus(requestCheckStatusApproved).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Only the header text is percent-encoded, so a search term with spaces or reserved characters
     * still forms a valid request; the page size is fixed at 10.
     */
    public static Subscription getInventoryItem(int start, String header, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getInventoryItem(start, 10, "", Uri.encode(header)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getCustomer(int start, String header, int isCustomer, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            // Besides the encoded header and the fixed page size of 10, a fixed -1 and an empty
            // string are always sent; isCustomer is passed through.
            subscription = getMeInvoiceService().getCustomer(start, 10, "", -1, Uri.encode(header), isCustomer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getCustomerDetail(String id, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getCustomerDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription getInventoryCode(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getInventoryCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Checks one invoice id before a multi-invoice publish; what the reply means is left to the
     * callback.
     */
    public static Subscription checkFirstPublishMulti(String invoiceId, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().checkFirstPublishMulti(invoiceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Forwards both the group id and the host string the caller supplies.
     */
    public static Subscription checkMailDeletedHasBeenSent(String invoiceGroupID, String curHost, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().checkMailDeletedHasBeenSent(invoiceGroupID, curHost).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Publishes with the same body type as invoicePublishMultiInvoice but through a different
     * endpoint and subscriber.
     */
    public static Subscription invoicePublishInvoice(PublishMultiInvoiceDataBody body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().invoicePublishInvoice(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription invoicePublishMultiInvoice(PublishMultiInvoiceDataBody body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            // Multi-publish replies go through ResultListSubscriber, so the callback receives the
            // list form rather than the single-result form used by invoicePublishInvoice.
            subscription = getMeInvoiceService().invoicePublishMultiInvoice(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ResultListSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Create, replace, audit and update calls all take an AddObjectEntity body built by the
     * caller; this layer does not check it.
     */
    public static Subscription addInvoice(AddObjectEntity body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().addInvoice(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription replaceInvoice(AddObjectEntity body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().replaceInvoice(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription auditInvoice(AddObjectEntity body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().auditInvoice(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription addInventory(AddObjectEntity body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().addInventory(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Feedback history and submission go to the feedback host and their replies go through
     * DataResponseSubscriber.
     */
    public static Subscription feedBackHistory(String feedbackId, String agreementId, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceFeedbackService().feedbackHistory(feedbackId, agreementId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription feedBack(FeedbackWrapperEntity feedbackWrapperEntity, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceFeedbackService().feedback(feedbackWrapperEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Fetches a customer code from the main service with no arguments.
     */
    public static Subscription getCustomerCode(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().getCustomerCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription addCustomer(AddObjectEntity body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().addCustomer(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription updateCustomer(AddObjectEntity body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().updateCustomer(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription addInvoiceStock(AddObjectEntity body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().addInvoiceStock(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription updateInvoiceStock(AddObjectEntity addObjectEntity, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().updateInvoiceStock(addObjectEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription updateInventory(AddObjectEntity addObjectEntity, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().updateInventory(addObjectEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * The removal body decides which invoices are affected and is sent as built by the caller.
     */
    public static Subscription removeInvoice(RemoveInvoiceBodyEntity body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().removeInvoice(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription sendEmail(SendMailBodyEntity body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().sendMail(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription sendDeletedEmail(SendMailBodyEntity body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().sendDeletedEmail(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Sends several invoices' mail in one request; the body type differs from the single-mail
     * calls.
     */
    public static Subscription sendMultiEmail(SendMultiInvoiceBodyEntity body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().sendMultiMail(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Takes only a template code, unlike checkMailDeletedHasBeenSent, which takes a group id and a
     * host.
     */
    public static Subscription checkTicketMailDeletedHasBeenSent(String templateCode, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().checkTicketMailDeletedHasBeenSent(templateCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Wraps the three caller values between fixed numeric arguments (6 and 1 before, 1 after), so
     * a caller cannot change those values through this method.
     */
    public static Subscription convertInvoice(String ticketId, String ticketConvertCode, String SerialConvert, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().convertInvoice(6, 1, ticketId, ticketConvertCode, SerialConvert, 1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Fetches HTML for several tickets, unlike previewTicket, which uses DataResponseSubscriber.
     */
    public static Subscription previewTicketHtml(String listInvoiceGroupID, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().previewMultiTicketHtml(listInvoiceGroupID).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Registers the device described by deviceInfo with the main service.
     */
    public static Subscription registerDevice(DeviceInfo deviceInfo, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().registerDevice(deviceInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription unRegisterDevice(String deviceId, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            // The cached access token is read at call time and passed explicitly; after goToLogin
            // clears the cache, this call sends whatever the cache now returns for that key.
            subscription = getMeInvoiceService().unRegisterDevice(MISACache.getInstance().getString("ACCESS_TOKEN"), deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * All three identifiers are forwarded unchanged to the paper-conversion endpoint.
     */
    public static Subscription convertTicketToPaper(String fileTicketId, String generateTemplateCode, String serialCode, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().convertTicketToPaper(fileTicketId, generateTemplateCode, serialCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription previewUsedInvoice(String fileInvoiceID, String templateCode, String invoiceNumber, String partnerTaxCode, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            // Uses the preview host rather than the main one, with all four values passed through
            // unchanged.
            subscription = getMeInvoicePreviewService().previewUsedInvoice(fileInvoiceID, templateCode, invoiceNumber, partnerTaxCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new DataResponseSubscriber<>(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Saves the signing PIN settings body exactly as given.
     */
    public static Subscription saveMisaEsignSetting(PINSetting body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().saveMisaEsignSetting(body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription addEsignDevice(ReqestAddEsignDevice body, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().addEsignDevice(body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription ticketTemplateInfo(OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().ticketTemplateInfo()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Signing and publishing happen in one request described entirely by the param object.
     */
    public static Subscription signandpublish(PublishTicketParam param, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().signandpublish(param)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }


    /**
     * Deletes the tickets described by the param object.
     */
    public static Subscription removeTicket(DeleteTicketParam deleteTicketParam, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().removeTicket(deleteTicketParam)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Sending and deleted-mail sending for tickets take the same param type but hit different
     * endpoints.
     */
    public static Subscription sendEmailTicket(SendDeleteEmailTicketParam deleteEmailTicketParam, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().sendEmailTicket(deleteEmailTicketParam)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    public static Subscription sendDeletedEmailTicket(SendDeleteEmailTicketParam deleteEmailTicketParam, OnResponse onResponse) {
        Subscription subscription = new NoOpSubscription();
        try {
            subscription = getMeInvoiceService().sendDeletedEmailTicket(deleteEmailTicketParam)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ServiceResponseSubscriber(onResponse));
        } catch (Exception e) {
            handleException(e);
        }
        return subscription;
    }

    /**
     * Writes the bytes to one fixed file in the Download folder of external storage, replacing any
     * earlier contents; any failure, such as missing storage permission, goes to handleException.
     */
    public static void saveFile(byte[] data) {
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/testfile1.pdf";
            File file = new File(path);
            if (!file.exists()) {
                // On first use the Download folder itself may not exist, so parent directories are
                // created before the file.
                file.getParentFile().mkdirs();
                file.createNewFile();
            } else {
                // An existing file is deleted and created again so the new bytes do not mix with
                // an older, longer file's tail.
                file.delete();
                file.createNewFile();
            }

            // The whole array is written in one call; an empty array leaves an empty file.
            FileOutputStream fileOuputStream = new FileOutputStream(file);
            fileOuputStream.write(data);
            fileOuputStream.close();

        } catch (Exception e) {
            handleException(e);

        }
    }

    /**
     * Method xử lý khi có exception liên quan đến service
     *
     * @param err
     */
    public static void processServiceError(Throwable err, OnResponse onResponse) {
        // Logging the whole Throwable as JSON records the server reply details that a plain
        // message would drop.
        try {
            Log.e("Service error", "" + convertObjectToJson(err));
            // A 401 from any request is treated as an expired session rather than passed to the
            // caller.
            if (err instanceof HttpException && ((HttpException) err).code() == 401) {
                // The cache flag lets only the first of several overlapping 401 replies start a
                // re-login; the flag is set before reLogin runs, so a second 401 arriving
                // meanwhile finds it true and does nothing.
                if (!MISACache.getInstance().getBoolean("IS_CALLING_REFRESH_TOKEN", false)) {
                    MISACache.getInstance().putBoolean("IS_CALLING_REFRESH_TOKEN", true);
                    // get refresh token
                    reLogin();
                }
                // After a 401, onError is not called, so the caller's callback gets no result at
                // all for that request, whether or not a re-login started.
                return;
            }
            // Any other error, including HTTP codes other than 401, goes straight to the callback.
            onResponse.onError(err);

        } catch (Exception e) {
            handleException(e);
            // If logging or the cache check throws, the original error still reaches the callback.
            onResponse.onError(err);
        }
    }

    /**
     * Method xử lý kết quả trả về của API
     */
    public static void processServiceResponse(OnResponse onResponse, ResultEntityBase resultEntity) {
        try {
            // The check requires a non-null, non-empty code containing the text INVALIDTOKEN
            // anywhere, so a longer code that includes it also matches; a null code skips straight
            // to normal delivery.
            if (resultEntity.getErrorCode() != null && !resultEntity.getErrorCode().isEmpty() && resultEntity.getErrorCode().contains("INVALIDTOKEN")) {
                // The first invalid-token reply sets the flag and posts OnChangePass instead of
                // reaching the callback; while the flag stays set, later invalid-token replies are
                // delivered to the callback like any other.
                if (!MISACache.getInstance().getBoolean("IS_PROCESS_CHANGE_PASS", false)) {
                    MISACache.getInstance().putBoolean("IS_PROCESS_CHANGE_PASS", true);
                    EventBus.getDefault().post(new OnChangePass());
                } else {
                    onResponse.onResponse(resultEntity);
                }
            } else {
                onResponse.onResponse(resultEntity);
            }
        } catch (Exception e) {
            handleException(e);
            // If the check itself throws, the reply is still handed to the callback.
            onResponse.onResponse(resultEntity);
        }
    }

    /**
     * method gọi API đăng nhập lại
     */
    public static void reLogin() {
        // Logs in again in the background with the tax code, user name and decrypted password from
        // the cache; it returns nothing and reports no result to a callback.
        try {
            String taxCode = MISACache.getInstance().getString("TAX_CODE");
            String userName = MISACache.getInstance().getString("USER_NAME");
            // The password is cached encrypted, so getStringDecrypt is needed; passing getString
            // would send the stored encrypted form.
            String password = MISACache.getInstance().getStringDecrypt("PASSWORD");
            // Uses the six-argument login overload with remember-me "false"; the reply goes to a
            // ReLoginSubscriber, not to the request that received the 401.
            getMeInvoiceService().login(taxCode, "password", userName, password, generateUID(), "false").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReLoginSubscriber());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Callback contract shared by every wrapper; the subscriber classes decide which method is
     * called and with what.
     */
    public abstract static class OnResponse {

        /**
         * The type parameter is chosen by each caller, so implementations receive an unchecked
         * value and must cast it to the reply type they expect.
         */
        public abstract <T> void onResponse(T output);

        /**
         * Called with the request's Throwable, and with null from getDetailTicket when the request
         * could not be built.
         */
        public abstract void onError(Throwable err);
    }
}
