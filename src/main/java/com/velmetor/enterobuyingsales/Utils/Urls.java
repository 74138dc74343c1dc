/*
 * Holds the fixed addresses the app calls: a base for media images, a base for the buying service,
 * and one address per server script, covering attendance, leads, users, uploads, leave, sessions,
 * offline sync, tasks and reimbursements.
 */
package com.velmetor.enterobuyingsales.Utils;

public class Urls {

     /**
      * Ends with a slash, so a relative path can be appended directly.
      */
     public static final String baseImageURL = "https://s3.ap-south-1.amazonaws.com/app-media/";
      public static final String attendance_Api = "https://sales.example/crm_buying/resources/services/attendance_api.php";
      public static final String fetchLeadData= "https://sales.example/crm_buying/resources/services/leads_api.php";
      public static final String modify_user= "https://sales.example/crm_buying/resources/services/modify_user.php";
      public static final String uploadProfileImage = "https://sales.example/crm_buying/resources/services/upload_image.php";
      public static final String leaveManagement = "https://sales.example/crm_buying/resources/services/leave_management_api.php";
 /**
  * Same address as leaveManagement, so both names reach the same leave-management script.
  */
 public static final String leaveManagementApi = "https://sales.example/crm_buying/resources/services/leave_management_api.php";
      public static final String uploadClaimImage = "https://sales.example/crm_buying/resources/services/upload_claim_file.php";
      public static final String set_session_web ="https://sales.example/crm_buying//resources/services/set_session_web.php";
      public static final String DatabaseSyncURL = "https://sales.example/crm_buying/resources/services/app_offline_api.php";
     /**
      * Base of the service, ending with a slash; every other service address here begins with it.
      */
     public static final String crmBuyingBaseURL = "https://sales.example/crm_buying/";
     public static final String fetchTaskData = "https://sales.example/crm_buying/resources/services/task_api.php";
     public static final String reimbursmentDash = "https://sales.example/crm_buying/resources/services/reimbursement_api.php";
     /**
      * Distinct from uploadProfileImage and uploadClaimImage; each kind of upload has its own
      * address.
      */
     public static final String uploadImage = "https://sales.example/crm_buying/resources/services/upload_file.php";
}
