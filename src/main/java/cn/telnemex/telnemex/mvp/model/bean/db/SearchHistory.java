/*
 * greenDAO entity storing one search keyword together with the id of the customer who entered it.
 */
package cn.telnemex.telnemex.mvp.model.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search keyword the user entered; HomeSearchPresenter keeps the newest five.
 */
@Entity
public class SearchHistory {
    /**
     * Null until insert, when greenDAO assigns it.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Lets queries restrict the history to one customer's keywords; nothing here stops the same
     * keyword being stored twice for one customer.
     */
    private String customerId;
    private String searchKeyWords;

    /**
     * Empty constructor for callers that fill the fields through setters.
     */
    public SearchHistory() {
    }

    public SearchHistory(Long id, String customerId, String searchKeyWords) {
        this.id = id;
        this.customerId = customerId;
        this.searchKeyWords = searchKeyWords;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSearchKeyWords() {
        return searchKeyWords;
    }

    public void setSearchKeyWords(String searchKeyWords) {
        this.searchKeyWords = searchKeyWords;
    }
}
