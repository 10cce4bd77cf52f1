/*
 * Holds event key strings, each made by joining one shared prefix, an underscore and an event
 * suffix; they are set once, when the object is first used.
 */
package app.dialog.dialog.dialog.util

object EventKeys {
  private var prefix = ""
  var register = ""
    private set
  var homeview = ""
    private set
  var recommendviewClick = ""
    private set
  var login = ""
    private set
  var detailview = ""
    private set
  var findpwd = ""
    private set
  var fastview = ""
    private set
  var clickdown = ""
    private set
  var newview = ""
    private set

  /**
   * Runs on first access to the object, so each key is filled before any getter returns it;
   * private setters mean only this block writes them.
   */
  init {
    prefix = "JangkauanDana"
    register = "JangkauanDana_register"
    homeview = "JangkauanDana_homeview"
    recommendviewClick = "JangkauanDana_recommendview_click"
    login = "JangkauanDana_login"
    detailview = "JangkauanDana_detailview"
    findpwd = "JangkauanDana_findpwd"
    fastview = "JangkauanDana_fastview"
    clickdown = "JangkauanDana_clickdown"
    newview = "JangkauanDana_newview"
    prefix = "JangkauanDana"
    // Each key is built from prefix here, so a prefix P gives keys such as P_login.
    homeview = "${prefix}_homeview"
    fastview = "${prefix}_fastview"
    newview = "${prefix}_newview"
    detailview = "${prefix}_detailview"
    clickdown = "${prefix}_clickdown"
    register = "${prefix}_register"
    login = "${prefix}_login"
    findpwd = "${prefix}_findpwd"
    recommendviewClick = "${prefix}_recommendview_click"
  }


}
